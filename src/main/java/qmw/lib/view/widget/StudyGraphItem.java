/*
 * Plain holder for one graph point: a date label and a numeric value kept as a string.
 */
package qmw.lib.view.widget;

public class StudyGraphItem {
	public String date;
	public String value;
	
	public StudyGraphItem() {
	}
	
	public StudyGraphItem(String date, String value) {
		this.date = date;
		this.value = value;
	}
}
