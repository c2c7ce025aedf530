/*
 * Holds one Douban source entry as plain public strings and adds them to the shared fields
 * inherited from SourceItem. Numeric-looking fields default to "0" and text fields to the empty
 * string until a caller assigns them. Static getters hand out five fixed marker strings.
 * isMarkSearch turns the markSearch text into a boolean. toString lists the base fields first,
 * then the Douban-specific ones.
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue.douban;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SourceItem;

public class SourceItemDouban extends SourceItem {

    /**
     * These marker values are private and reach callers only through the static getters below, so
     * callers compare against the returned strings, not literals of their own.
     */
    private static String  TRUE      = "true";
    private static String  FALSE     = "false";
    private static String  DISABLED  = "disabled";
    private static String  COLLECT   = "collect";
    private static String  UNCOLLECT = "uncollect";

    /**
     * Each field keeps its initializer value until assigned, so a fresh instance reports "0" or ""
     * rather than null.
     */
    public String  loginUsername = "";
    public String  loginPassword = "";
    public String  autoGenerate  = "0";
    public String  stationLimit  = "0";
    public String  markSearch    = "0";
    public String  stationId     = "0";
    public String  description   = "";
    public String  groupName     = "";
    public String  collected     = "";
    public String  totalPages    = "0";
    public String  currentPage   = "0";
    public String  maxTrackNumber= "";
    
    public String tracks  = "0";
    public String icon       = "";
    public String userId     = "0";
    public String likeNum    = "0";
    public String bannedNum  = "0";
    public String playedNum  = "0";
    public String proStatus  = "";
    public String proExpireDate ="";

    public static String getUncollectValue(){
        return UNCOLLECT;
    }
    
    public static String getCollectValue(){
        return COLLECT;
    }
    
    public static String getDisabledValue(){
        return DISABLED;
    }
    
    public static String getFalseValue(){
        return FALSE;
    }
    
    public static String getTrueValue(){
        return TRUE;
    }
    
    /**
     * Trims before comparing, so " 1 " counts as true; null, "0", "" and any other text give
     * false.
     */
    public boolean isMarkSearch(){
        if(markSearch == null)return false;
        if(markSearch.trim().equals("1")){
            return true;
        }
        return false;
    }
    
    /**
     * Some output labels differ from the field names (Login_username, StationID, Group_name), so
     * search logs by the label text.
     */
    @Override
    public String toString(){
        return "SourceItemDouban [Name=" + this.Name 
                + ", Source=" + this.Source
                + ", SearchUrl=" + this.SearchUrl
                + ", Quality=" + this.Quality
                + ", UpdateTime=" + this.UpdateTime
                + ", LastPlayIndex=" + this.LastPlayIndex
                + ", TrackNumber=" + this.TrackNumber
                + ", Login_username=" + this.loginUsername
                + ", Login_password=" + this.loginPassword 
                + ", StationID=" + this.stationId 
                + ", StationLimit=" + this.stationLimit
                + ", AutoGenerate=" + this.autoGenerate
                + ", MarkSearch=" + this.markSearch
                + ", icon=" + this.icon
                + ", userID="+this.userId 
                + ", likeNum="+this.likeNum 
                + ", bannedNum="+this.bannedNum
                + ", playedNum="+this.playedNum 
                + ", proStatus="+this.proStatus
                + ", proExprieDate="+this.proExpireDate 
                + ", tracks="+this.tracks
                + ", Description=" + this.description
                + ", Group_name=" + this.groupName
                + ", Collected=" + this.collected
                + ", TotalPages=" + this.totalPages
                + ", CurrentPage=" + this.currentPage
                + ", MaxTrackNumber=" + this.maxTrackNumber
                + "]";
    }
}
