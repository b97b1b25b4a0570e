/*
 * Reads the text of food and sport elements from a UTF-8 XML stream into a map keyed by those
 * element names. The map is created on the START_DOCUMENT event, which the parser reports before
 * any tag. A repeated element name keeps the last text read. nextText throws
 * XmlPullParserException if the element holds child elements.
 */
package qmw.lib.util;

import android.util.Xml;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class XMLUtil {

    public static Map<String, String> getXMLJSON(InputStream xml) throws Exception {
        Map<String, String> maps = null;
        XmlPullParser pullParser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
        pullParser.setInput(xml, "UTF-8");
        int event = pullParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    maps = new HashMap<String, String>(); //文档开始时创建结果map
                    break;

                case XmlPullParser.START_TAG: //判断当前事件是否是标签元素开始事件
                    String foodStr;
                    String sportStr;
                    if ("food".equals(pullParser.getName())) {
                        // 取出food元素的文本
                        foodStr = pullParser.nextText();
                        maps.put("food", foodStr);
                    }

                    // After nextText the parser sits on the matching END_TAG, so getName still
                    // returns the name just handled, and this second check cannot match the same
                    // element.
                    if ("sport".equals(pullParser.getName())) {
                        // 取出sport元素的文本
                        sportStr = pullParser.nextText();
                        maps.put("sport", sportStr);
                    }
                    break;
            }
            event = pullParser.next();
        }

        return maps;
    }


}
