package qmw.lib.view.widget;

/**
 * 饼图中的一块：颜色、所占比例（0～1）、名称和名称的字号。
 */
public class ChartProp {

	int color;

	float percent;

	String name;

	int fontSize;

	public void setColor(int color) {
		this.color = color;
	}

	public void setPercent(float percent) {
		this.percent = percent;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
}
