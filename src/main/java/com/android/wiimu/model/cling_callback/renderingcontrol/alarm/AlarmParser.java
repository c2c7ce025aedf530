/*
 * Turns alarm XML into AlarmInfo objects with a SAX handler that fills one AlarmInfo per document.
 * parse handles a single fragment and yields null on any failure. parseList cuts a list reply at
 * its numbered Item tags and runs parse on each piece. Absent or unrecognised elements leave the
 * AlarmInfo defaults in place.
 */
package com.android.wiimu.model.cling_callback.renderingcontrol.alarm;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.android.wiimu.model.cling_callback.renderingcontrol.alarm.AlarmInfo.AlarmMethod;
import com.android.wiimu.model.cling_callback.renderingcontrol.alarm.AlarmInfo.EnableState;
import com.android.wiimu.model.cling_callback.renderingcontrol.alarm.AlarmInfo.TriggerType;

public class AlarmParser {

    /**
     * Gathers character data into buffer and applies it when an element closes; buffer exists only
     * after startDocument, which SAX calls before any other event.
     */
    private final static class AlarmHandler extends DefaultHandler {
        private AlarmInfo alarm = new AlarmInfo();

        public AlarmInfo getAlarm() {
            return alarm;
        }

        private String lastText;
        private StringBuffer buffer;

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            buffer.append(ch, start, length);
        }

        @Override
        public void endDocument() throws SAXException {
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException

        {
            lastText = buffer.toString();
            if (qName.equals("Time")) {
                alarm.setTime(buffer.toString().trim());
            }  else if (qName.equals("Trigger")) {
                TriggerType v = TriggerType.Once;
                String value = buffer.toString().trim();
                // A value that names a TriggerType is kept; any other value is read as EveryDay.
                if (value.equals(String.valueOf(TriggerType.Once))) {
                    v = TriggerType.Once;
                }else {
                    v = TriggerType.EveryDay;
                    for (TriggerType t : TriggerType.values()) {
                        if (value.equals(String.valueOf(t))) {
                            v = t;
                        }
                    }
                }
                alarm.setTrigger(v);
            }  else if (qName.equals("Enable")) {
                 // Only the exact text "1" enables the alarm; "0", "true" or empty text all give
                 // Disable.
                 String value = buffer.toString().trim().toString();
                EnableState v = EnableState.Disable;
                if (value.equals("1")) {
                    v = EnableState.Enable;
                } else {
                    v = EnableState.Disable;
                }
                alarm.setEnable(v);
            }
            else if (qName.equals("DaysSpecial")) {
                String value = buffer.toString().trim();
                alarm.setDaysSpecial(value);
            } else if (qName.equals("Context")) {
                String value = buffer.toString().trim();
                alarm.setContext(value);
            } else if (qName.equals("Volume")) {
                String value = buffer.toString().trim();
                // Read as a double and truncated, so "42.9" becomes 42; empty or non-numeric text
                // throws, and parse then returns null for the whole alarm.
                double num = Double.parseDouble(value);
                alarm.setVolume((int) num);
            } else if (qName.equals("Method")) {
                String value = buffer.toString().trim();

                if (value.equals("PlayUrl")) {
                    alarm.setMethod(AlarmMethod.PlayUrl);
                } else if (value.equals("RunScript")) {
                    alarm.setMethod(AlarmMethod.RunScript);
                } else if (value.equals("PlayQueue")) {
                    alarm.setMethod(AlarmMethod.PlayQueue);
                } else if (value.equals("Stop")) {
                    alarm.setMethod(AlarmMethod.Stop);
                }
            } else if (qName.equals("Name")) {
                String value = buffer.toString().trim();
                alarm.setName(value);
            }
            // Clearing here keeps each element's text out of the next element's value, including
            // that of the closing AlarmInfo tag.
            buffer.delete(0, buffer.length());
        }

        @Override
        public void startDocument() throws SAXException {
            buffer = new StringBuffer();
        }
    }

    /**
     * The handler starts from a fresh AlarmInfo, so a missing Time element leaves the current UTC
     * time. Any exception, such as malformed XML, is swallowed and null is returned.
     */
    public static AlarmInfo parse(String xml) {

        AlarmInfo alarm = null;
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Do not resolve external entities; unsupported features are ignored
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            SAXParser saxParser = factory.newSAXParser();

            AlarmHandler handler = new AlarmHandler();

            saxParser.parse(new InputSource(new StringReader(xml)), handler);
            alarm = handler.getAlarm();
        } catch (Exception e) {
        }

        return alarm;
    }

    /**
     * A reply like <List><Item1><AlarmInfo>...</AlarmInfo></Item1><Item2>...</Item2></List> splits
     * into <List>, the first AlarmInfo, an empty piece, the second AlarmInfo, and </List>.
     */
    public static List<AlarmInfo> parseList(String xml) {
        List<AlarmInfo> alarms = new ArrayList<AlarmInfo>();
        try {
        // Opening and closing tags such as <Item1> and </Item12> both become the marker; an Item
        // tag without digits is left alone.
        xml = xml.replaceAll("<(/?)Item\\d+>", "<SPLITE_ITEM>");
        String[] items = xml.split("<SPLITE_ITEM>");
            // The first and last pieces are the wrapper text around the items. With no Item tags
            // there is a single piece, so nothing is parsed and the list stays empty.
            items[0] = null;
            items[items.length-1] = null;
        for(String item: items) {
            // Pieces of 10 characters or fewer, such as the empty gap between a closing tag and
            // the next opening one, are skipped.
            if(item == null || item.length() <= 10)
                continue;
            final AlarmInfo alarm = parse(item);
                // Alarms that fail to parse, and any alarm whose name equals this fixed constant,
                // are left out of the result.
                if(alarm != null && !alarm.getName().equals("定时关闭_queue_clock")){
                    alarms.add(alarm);
                }
        }
        } catch(Exception e) {
        }
        return alarms;
    }
}
