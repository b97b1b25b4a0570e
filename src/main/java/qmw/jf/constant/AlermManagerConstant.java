/*
 * Time-of-day strings for scheduled jobs; PostPlane submits only when the current time matches
 * POSTTIME.
 */
package qmw.jf.constant;

public interface AlermManagerConstant {

	public static final String POSTTIME = "23:55"; 
	
	public static final String UPDATETIME = "00:00"; 
	
	/**设置提示的那一天*/
	public static final int TOASTDAY = 5; 
	
	/**监测结论提醒的*/
	public static final String MONITORSURVEY = "1";
}
