/*
 * Fills one LPAlarmList from a SAX parse of alarm XML. startDocument creates the text buffer,
 * characters appends element text to it, and endElement copies the trimmed text into the alarm
 * field that matches the closing tag. The buffer is shared by these callbacks and cleared after
 * every end tag, so each value holds only the text read since the previous end tag. Elements with
 * other names are ignored, and the filled alarm stays in the public field for the caller.
 */
package app.alarm.parse;

import com.zentalia.lpmdpkit.bean.LPAlarmList;

import org.xml.sax.helpers.DefaultHandler;

public final class AlarmXmlHandler extends DefaultHandler {

    public LPAlarmList alarm = new LPAlarmList();
    public StringBuffer buffer;

    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may split one element's text over several calls, so chunks are appended rather than
        // stored; buffer is null until startDocument has run.
        buffer.append(ch, start, length);
    }

    @Override
    public void endDocument() {

    }

    //元素名字
    @Override
    public void endElement(String uri, String localName, String name) {
        // Matching uses the qualified-name argument, so a prefixed tag such as ns:Time would not
        // match any branch.
        if (name.equals("Time")) {
            alarm.setTime(buffer.toString().trim());
        } else if (name.equals("Trigger")) {
            String trigger = buffer.toString().trim();
            // Only the three listed trigger names are copied; any other text leaves the trigger as
            // it was.
            if (trigger.equals("Once")) {
                alarm.setTrigger("Once");
            } else if (trigger.equals("EveryWeek")) {// 每周
                alarm.setTrigger("EveryWeek");
            } else if (trigger.equals("EveryDay")) {// 每天
                alarm.setTrigger("EveryDay");
            }

        } else if (name.equals("Enable")) {
            String enalbe = buffer.toString().trim().toString();
            // Only the exact text "1" enables the alarm; anything else, including "true" or an
            // empty element, disables it.
            if (enalbe.equals("1")) {
                alarm.setEnable(true);
            } else {
                alarm.setEnable(false);
            }
        } else if (name.equals("DaysSpecial")) {
            String repeat = buffer.toString().trim();
            alarm.setRepeat(repeat);
        } else if (name.equals("Context")) {
            String context = buffer.toString().trim();
            alarm.setContext(context);
        } else if (name.equals("Volume")) {
            String volume = buffer.toString().trim();
            alarm.setVolume(volume);
        } else if (name.equals("Method")) {
            String method = buffer.toString().trim().toString();
            // Only PlayQueue and PlayKeyMap set the type; any other method text keeps the previous
            // value.
            if (method.equals("PlayQueue")) {
                alarm.setType("PlayQueue");
            } else if (method.equals("PlayKeyMap")) {
                alarm.setType("PlayKeyMap");
            }
        } else if (name.equals("Name")) {
            String alarmName = buffer.toString().trim();
            alarm.setAlarmName(alarmName);
        }
        // Cleared after every end tag, recognized or not, so text from a child element does not
        // carry into its parent or the next sibling.
        buffer.delete(0, buffer.length());
    }

    @Override
    public void startDocument() {
        buffer = new StringBuffer();
    }

}
