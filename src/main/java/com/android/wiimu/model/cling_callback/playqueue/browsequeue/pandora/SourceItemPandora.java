/*
 * Extends the base source entry with Pandora-specific strings: proxy, login details, station id
 * and the mark-search flag. The fields are filled by the Pandora SAX handler.
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue.pandora;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SourceItem;

public class SourceItemPandora extends SourceItem {

    public String httpProxy = "";
    public String loginUsername = "";
    public String loginPassword = "";
    public String stationId = "0";
    public String markSearch = "0";

    /**
     * True only when markSearch, once trimmed, equals "1". A null value, the default "0", or any
     * other text gives false.
     */
    public boolean isMarkSearch(){
        if(markSearch == null)return false;
        if(markSearch.trim().equals("1")){
            return true;
        }
        return false;
    }
    
    @Override
    public String toString(){
        return "SourceItemPandora [Name=" + this.Name 
                + ", Source=" + this.Source
                + ", SearchUrl=" + this.SearchUrl
                + ", Quality=" + this.Quality
                + ", UpdateTime=" + this.UpdateTime
                + ", LastPlayIndex=" + this.LastPlayIndex
                + ", TrackNumber=" + this.TrackNumber
                + ", Http_proxy=" + this.httpProxy
                + ", Login_username=" + this.loginUsername
                + ", Login_password=" + this.loginPassword 
                + ", StationID=" + this.stationId 
                + ", MarkSearch=" + this.markSearch + "]";
    }
}
