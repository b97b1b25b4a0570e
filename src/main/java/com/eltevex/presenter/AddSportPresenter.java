/*
 * Lets the user add a custom sport. init loads the user id, the weight and the search text from
 * shared preferences and pre-fills the form. save posts the entity through SchemeModel, including
 * the stored weight. On error code 0, save writes the returned sport into the local database
 * through SportMapperImpl before telling the view it succeeded. Loading, name-error and failure
 * states on the view are all set from the HTTP callbacks. init must precede save, because save
 * reads userId and userWeight from fields that only init fills.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.db.entity.TableSportEntity;
import com.eltevex.db.mapper.ISportMapper;
import com.eltevex.db.mapper.SportMapperImpl;
import com.eltevex.health.api.entity.ApiSportEntity;
import com.eltevex.model.ISchemeModel;
import com.eltevex.model.SchemeModel;
import com.eltevex.ui.inter.IAddSportView;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;

/**
 * @ClassName 添加运动业务逻辑类
 * */
public class AddSportPresenter {



    private Context context;
    private SPUtil spUtil;
    private IAddSportView  sportView;
    /**
     * All three fields stay null until init runs.
     */
    private String userId,searchText,userWeight;
    private ISchemeModel  schemeModel;
    /**
     * Holds the request before the call and the parsed server reply after it; addSportDataBase
     * reads the reply.
     */
    private ApiSportEntity apiSportEntity;

    public AddSportPresenter(IAddSportView sportView, Context context){
        this.context = context;
        this.sportView = sportView;
        spUtil = new SPUtil(this.context);
    }


    public void init(){
        // The defaults "2" for the user id and "47.00" for the weight are used when nothing is
        // stored.
        userId = spUtil.getValue("userId","2");
        userWeight = spUtil.getValue("userWeight","47.00");
        searchText = spUtil.getValue("isSearText",null);
        // Name and description are both pre-filled with the same search text, which may be null.
        sportView.setAddSportName(searchText);
        sportView.setAddSportDesc(searchText);
    }

    public void save(){
        sportView.startLoading(context.getString(R.string.save_load));
        schemeModel = new SchemeModel(context);
        apiSportEntity = new ApiSportEntity();
        apiSportEntity.setSportName(sportView.getAddSportName());
        apiSportEntity.setSpare(sportView.getAddSportDesc());
        apiSportEntity.setStatus("D01701");
        // The weight is sent as the string read from preferences, without parsing.
        apiSportEntity.setUserWeight(userWeight);
        // With no bitmap chosen, the icon is an empty string.
        if(null != sportView.getBitmapModel()){
            apiSportEntity.setSportIcon(sportView.getBitmapModel().getFileName());
        }else{
            apiSportEntity.setSportIcon("");
        }
        apiSportEntity.setPostUserId(userId);
        apiSportEntity.setSign("phone");
        schemeModel.saveSport(apiSportEntity, new HttpListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The response overwrites apiSportEntity, so the database copy gets
                // server-assigned fields such as sportId and the timestamps.
                apiSportEntity = gson.fromJson(result,ApiSportEntity.class);
                sportView.stopLoading();
                int errCode = apiSportEntity.getErrorCode();
                // 0 means saved, 10 means the name was rejected, and any other code is a general
                // failure.
                if(errCode == 0){//添加成功

                    // The sport is stored locally first, and only then does the view hear of
                    // success.
                    addSportDataBase();

                    sportView.success(result);
                }else if(errCode == 10){
                    sportView.setNameError();
                }else{
                    sportView.failError();
                }
            }

            @Override
            public void onFail(int er, String msg) {
                sportView.stopLoading();
                sportView.failError();
            }
        });
    }

    private void addSportDataBase(){
        TableSportEntity sportEntity = new TableSportEntity();
        sportEntity.sportId = apiSportEntity.getSportId();///运动ID
        sportEntity.postTime = apiSportEntity.getPostTime();///创建时间
        sportEntity.modifyTime = apiSportEntity.getModifyTime();///修改时间
        sportEntity.sportTypeId = apiSportEntity.getSportTypeId();///运动类型Id
        sportEntity.sportIcon = apiSportEntity.getSportIcon();///运动图标
        sportEntity.spare = apiSportEntity.getSpare();///备用字段

        // The start and end weights come from the server reply, not from the userWeight that was
        // sent.
        sportEntity.startWeight = apiSportEntity.getStartWeight();///开始体重
        sportEntity.endWeight = apiSportEntity.getEndWeight();///结束体重
        sportEntity.sportName = apiSportEntity.getSportName();///运动名称
        //这里我们运动都添加到我的运动里面
        sportEntity.status = "D01701";///运动状态
        sportEntity.postUserId = apiSportEntity.getPostUserId();///创建人
        // The poster's id is reused as modifier.
        sportEntity.modifyUserId = apiSportEntity.getPostUserId();///修改人

        sportEntity.isDelete = apiSportEntity.getIsDelete();///是否删除
        sportEntity.kcal = apiSportEntity.getKcal();///热量
        sportEntity.spareTwo = apiSportEntity.getSpareTwo();///备用字段
        ISportMapper sportMapper = new SportMapperImpl();
        sportMapper.saveSport(sportEntity);
    }

}
