/*
 * Asks the server for food and sport data changes newer than the latest modifyTime stored locally,
 * then applies the returned SQL statements to the local database. The single public method reads
 * the user id and, optionally, a time-of-day check. It then queries both local tables for their
 * newest modifyTime and posts both values. The response handler later runs the food statements,
 * then the sport statements, inside one transaction, using the context and dialog flag kept in the
 * fields.
 */
package qmw.jf.config;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiLoadEntity;

import java.util.List;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.entity.TableFoodEntity;
import qmw.jf.entity.TableSportEntity;
import qmw.lib.common.share.SPUtil;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

/**
 * 使用本地食品和运动数据的最大修改时间与服务器进行数据同步
 */
public class DoUpdateFoodAndSportData {
    /**
     * Set on each call and read later by the response handler, so a second call on the same
     * instance replaces the values an earlier pending request will use.
     */
    private Context context;
    private boolean isShowDialog;

    public void doSearchFoodAndSport(Context mContext, boolean isValidateTimer, final boolean showDialog) {
        context = mContext;
        this.isShowDialog = showDialog;
        SPUtil sputil = new SPUtil(mContext);
        // With no stored userId, or an empty one, the method returns before any query or request.
        String userId = sputil.getValue("userId", null);
        if (null == userId || "".equals(userId)) {
            return;
        }
        try {
            boolean isSearch = true;
            // When the timer check is off, isSearch stays true; when it is on, the result of the
            // date comparison alone decides whether to sync.
            if (isValidateTimer) {// 验证时间
                String currentTime = DateUtil.getCurrentDateTimer();
                isSearch = DateUtil.compareToEquesTimer("00:00", currentTime);
            }
            // Equivalent to !isValidateTimer || isSearch.
            if ((isValidateTimer && isSearch) || !isValidateTimer) {
                // The aggregate is aliased back to modifyTime so the result maps onto the entity
                // field; executeSingle yields one row holding the newest time in the table.
                Select.Column column = new Select.Column("max(modifyTime)", "modifyTime");
                Select.Column columnKey = new Select.Column("Id", "Id");
                TableFoodEntity tableFoodEntity = new Select(column, columnKey).from(TableFoodEntity.class).executeSingle();
                String maxPhoneFoodTime = "";
                if (tableFoodEntity != null) {
                    maxPhoneFoodTime = tableFoodEntity.modifyTime;
                }

                TableSportEntity tableSportEntity = new Select(column, columnKey).from(TableSportEntity.class).executeSingle();
                String maxPhoneSportTime = "";
                if (tableSportEntity != null) {
                    maxPhoneSportTime = tableSportEntity.modifyTime;
                }


                // Both tables must already hold a time: if either is empty, max yields no value
                // and no request is sent.
                if (maxPhoneFoodTime != null && !"".equals(maxPhoneFoodTime) && maxPhoneSportTime != null && !"".equals(maxPhoneSportTime)
                ) {
                    ApiLoadEntity apiLoadEntity = new ApiLoadEntity();
                    apiLoadEntity.setMaxPhoneFoodTime(maxPhoneFoodTime);
                    apiLoadEntity.setMaxPhoneSportTime(maxPhoneSportTime);
                    HttpClient postClient = HttpClient
                            .getHttpClient(new HTTPHandler(context, showDialog) {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    try {
                                        Gson gson = new Gson();
                                        // The response body is decoded with the platform default
                                        // charset before Gson parses it.
                                        ApiLoadEntity apiLoadEntity = gson.fromJson(new String(responseBody), ApiLoadEntity.class);
                                        if (apiLoadEntity == null || apiLoadEntity.getErrorCode() == 0) {
                                            // 按照顺序拿取数据入库操作
                                            try {
                                                // Grouping every statement in one transaction means
                                                // an exception in any of them skips
                                                // setTransactionSuccessful, so endTransaction leaves
                                                // none of them committed.
                                                ActiveAndroid.beginTransaction();
                                                // Food statements run before sport statements, each
                                                // list in the order it was received.
                                                List<String> foodSql = apiLoadEntity.getFoodSql();
                                                if (foodSql != null && foodSql.size() > 0) {
                                                    for (int i = 0; i < foodSql.size(); i++) {
                                                        ActiveAndroid.execSQL(foodSql.get(i));
                                                    }
                                                }
                                                List<String> sportSql = apiLoadEntity.getSportSql();
                                                if (sportSql != null && sportSql.size() > 0) {
                                                    for (int i = 0; i < sportSql.size(); i++) {
                                                        ActiveAndroid.execSQL(sportSql.get(i));
                                                    }
                                                }
                                                // Reached only after every statement has run without
                                                // throwing; the success toast appears only when the
                                                // caller asked for dialogs.
                                                ActiveAndroid.setTransactionSuccessful();
                                                if (isShowDialog) {
                                                    ToastDialog.normalToast(context, "食品和运动数据更新成功！");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {
                                                ActiveAndroid.endTransaction();
                                            }
                                        } else {
                                            //错误信息
                                            ToastDialog.normalToast(context, apiLoadEntity.getErrorMessage());
                                        }
                                    } catch (Exception e) {
                                        // Any parsing or handling error that escapes the inner
                                        // block ends here as a generic error toast.
                                        ToastDialog.normalToast(context, context.getString(R.string.exceptionError));
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    // The base handler runs first; the error toast then shows even
                                    // when showDialog is false.
                                    super.onFailure(statusCode, headers, responseBody, error);
                                    ToastDialog.normalToast(context, context.getString(R.string.exceptionError));
                                }
                            }, mContext);
                    // The two max times travel as the request entity; the handler above receives
                    // the reply.
                    postClient.post("searchFoodAndSportData", apiLoadEntity);
                }
            }
        } catch (Exception e) {
            // Errors from the local queries or from building the request are only logged, so the
            // caller gets no signal.
            e.printStackTrace();
        }
    }
}
