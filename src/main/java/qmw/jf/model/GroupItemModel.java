/*
 * Public-field record for one food item; weight and calories stay as strings, and the empty
 * constructor leaves all four fields null.
 */
package qmw.jf.model;

public class  GroupItemModel {
	public GroupItemModel() {

	}
	public GroupItemModel(String name, String weight, String kcal, String id) {
		this.name=name;
		this.weight=weight;
		this.kcal=kcal;
		this.id=id;
	}


	//名称
	public String name;
	//重量
	public String weight;
	//热量
	public String kcal;

	//食品ID
	public String id;
}
