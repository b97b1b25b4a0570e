/*
 * Lets the user add a custom food. init fills the form from shared preferences, and save posts the
 * form to the server. On a successful reply, save copies the returned food into the local database
 * through FoodMapperImpl. The view's loading state, name-error state, success state and failure
 * state are all driven from the HTTP callbacks. init must run before save, because save uses the
 * userId that init loads.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.mapper.FoodMapperImpl;
import com.eltevex.db.mapper.IFoodMapper;
import com.eltevex.health.api.entity.ApiFoodEntity;
import com.eltevex.model.ISchemeModel;
import com.eltevex.model.SchemeModel;
import com.eltevex.ui.inter.IAddFoodView;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;

/**
 * @ClassName 添加食物数据处理类
 * */
public class AddFoodPresenter {

    private Context context;
    private SPUtil spUtil;
    /**
     * Both are filled by init; userId stays null until init has run.
     */
    private String userId,searchText;
    /**
     * This first holds the request entity; after a reply it holds the server's parsed response,
     * which addFoodDataBase reads.
     */
    private ApiFoodEntity apiFood;
    private ISchemeModel schemeModel;
    private IAddFoodView foodView;


    public AddFoodPresenter(IAddFoodView foodView, Context context){
        this.context = context;
        this.foodView = foodView;
        spUtil = new SPUtil(this.context);
    }


    public void init(){
        // When no user id is stored, the id "2" is used.
        userId = spUtil.getValue("userId","2");
        searchText = spUtil.getValue("isSearText",null);
        // The same search text pre-fills both the name and the description; it is null when
        // nothing was stored.
        foodView.setAddFoodName(searchText);
        foodView.setAddFoodDesc(searchText);
    }


    public void save(){
        foodView.startLoading(context.getString(R.string.save_load));
        schemeModel = new SchemeModel(context);
        apiFood = new ApiFoodEntity();
        apiFood.setFoodName(foodView.getAddFoodName());
        apiFood.setSpare(foodView.getAddFoodDesc());
        apiFood.setSign("phone");
        apiFood.setStatus("D01601");
        // Without a chosen bitmap, the icon is sent as an empty string rather than left unset.
        if(null != foodView.getBitmapModel()){
            apiFood.setFoodIcon(foodView.getBitmapModel().getFileName());
        }else{
            apiFood.setFoodIcon("");
        }
        apiFood.setPostUserId(userId);
        schemeModel.saveFood(apiFood, new HttpListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The parsed response replaces the request entity, so addFoodDataBase stores
                // server-side values such as foodId and postTime.
                apiFood = gson.fromJson(result,ApiFoodEntity.class);
                foodView.stopLoading();
                int errCode = apiFood.getErrorCode();
                // Error code 0 stores the food and reports success, 10 marks the name field as the
                // error, and any other code is reported as a generic failure.
                if(errCode == 0){//添加成功

                    // The local insert runs before the view is told of success.
                    addFoodDataBase();

                    foodView.success(result);
                }else if(errCode == 10){
                    foodView.setNameError();
                }else{
                    foodView.failError();
                }
            }

            @Override
            public void onFail(int er, String msg) {
                foodView.stopLoading();
                foodView.failError();
            }
        });
    }


    private void addFoodDataBase(){

        TableFoodEntity foodEntity = new TableFoodEntity();

        foodEntity.foodId = apiFood.getFoodId();
        foodEntity.postTime = apiFood.getPostTime();
        foodEntity.modifyTime = apiFood.getModifyTime();
        foodEntity.foodName = apiFood.getFoodName();
        foodEntity.foodIcon = apiFood.getFoodIcon();
        foodEntity.spare = apiFood.getSpare();
        foodEntity.foodTypeId = apiFood.getFoodTypeId();
        foodEntity.postUserId = apiFood.getPostUserId();
        // There is no separate modifier in the response, so modifyUserId is filled with the
        // poster's id.
        foodEntity.modifyUserId = apiFood.getPostUserId();
        foodEntity.status = apiFood.getStatus();
        foodEntity.foodKcal = apiFood.getFoodKcal();
        foodEntity.isDelete = apiFood.getIsDelete();
        foodEntity.spareTwo = apiFood.getSpareTwo();

        IFoodMapper foodMapper =new FoodMapperImpl();
        foodMapper.saveFood(foodEntity);
    }

}
