/*
 * Serializable snapshot of food and sport records keyed by record date, together with the grid
 * items selected on each date. Both maps start null and are replaced wholesale by their setters.
 */
package qmw.jf.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 食物运动数据集合
 */
public class SaveFoodSportDto implements Serializable {
 
    private static final long serialVersionUID = 1L;
	
	//对应记录日期的食物运动集合-记录的格式：日期 - 保存数据
	private HashMap<String, FoodSportAddDto> foodSportAddDtoMap;
	
	//对应记录日期的选中的食品运动集合
	private Map<String, String> selectGridView;

	public HashMap<String, FoodSportAddDto> getFoodSportAddDtoMap() {
		return foodSportAddDtoMap;
	}

	public void setFoodSportAddDtoMap(
			HashMap<String, FoodSportAddDto> foodSportAddDtoMap) {
		this.foodSportAddDtoMap = foodSportAddDtoMap;
	}

	public Map<String, String> getSelectGridView() {
		return selectGridView;
	}

	public void setSelectGridView(Map<String, String> selectGridView) {
		this.selectGridView = selectGridView;
	}

	/**
	 * Static accessor for the serialization version; changing serialVersionUID makes earlier
	 * serialized instances fail to deserialize.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
