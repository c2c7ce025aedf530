/*
 * Result of QueueParser.parse: the TotalQueue text and the parsed queue items, with a way to pick
 * items by Source.
 */
package com.android.wiimu.model.cling_callback.playqueue.actionqueue;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SourceItem;
import java.util.ArrayList;
import java.util.List;

public class QueueResult{
    public String totalQueue = "";
    public String name = "";
    public List<SourceItem> items = new ArrayList<SourceItem>();


    /**
     * 仅支持精确匹配, 请勿传入正则表达式
     * @param source
     * @return
     */
    public List<SourceItem> filterBySource(String source) {
        // Returns a new list in item order. Items with a null Source never match, and neither does
        // a null argument.
        List<SourceItem> results = new ArrayList<SourceItem>();
        for(SourceItem item: items) {
            if (item.Source != null && item.Source.equals(source)) {
                results.add(item);
            }
        }
        return results;
    }
}
