/*
 * Character checks on strings. hasCrossScriptRisk is true when the trimmed text contains any
 * symbol from a fixed set of ASCII and full-width punctuation. isNumeric is true only for text
 * made entirely of ASCII digits, including the empty string; signs and decimal points fail.
 */
package qmw.lib.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * 用途:检测字符串中是否含有跨站式脚本风险的字符
	 * 
	 * @param qString
	 */
	public static boolean hasCrossScriptRisk(String qString) {

		String regx = "!|！|◎|#|＃|(\\$)|￥|%|％|(\\^)|……|(\\&)|※|(\\*)|×|(\\()|（|(\\))|）|_|——|(\\+)|＋|(\\|)|§|<|>";

		boolean bln = false;

		if (qString != null && !"".equals(qString)) {
			qString = qString.trim();
			Pattern p = Pattern.compile(regx,
					Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(qString);
			bln = m.find();
		}

		return bln;

	}
	
	 public static boolean isNumeric(String str){ 
	        Pattern pattern = Pattern.compile("[0-9]*"); 
	        return pattern.matcher(str).matches();    
	 } 
	

}
