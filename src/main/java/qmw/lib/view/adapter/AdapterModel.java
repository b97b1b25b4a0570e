/*
 * Immutable value object for one list row: four strings are set once in the constructor and
 * exposed through getters, with no checks on their values.
 */
package qmw.lib.view.adapter;

/**
 * 列表一行的数据：编号、标题、内容和图片名。
 */
public class AdapterModel {

	private final String id;

	private final String name;

	private final String context;

	private final String imgName;

	public AdapterModel(String id, String name, String context, String imgName) {
		this.id = id;
		this.name = name;
		this.context = context;
		this.imgName = imgName;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getContext() {
		return context;
	}

	public String getImgName() {
		return imgName;
	}
}
