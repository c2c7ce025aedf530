/*
 * Serializable model of a music group and its tracks: the group carries id, tag, info, name, a
 * cover value and a cover URL value, plus a list of AudioListBean entries, each with its own id,
 * group_id, text fields, counts and paired media fields. Every field is private with matching
 * getters and setters, and nothing here derives one field from another, so callers must fill the
 * *_url fields and the audio list themselves. Printing a group prints every track through the
 * nested toString.
 */
package com.dormerio.lib_room.table;

import java.io.Serializable;
import java.util.List;

public class MusicGroupBean implements Serializable {

    private int id;
    private String group_tag;
    private String group_info;
    private String group_name;
    /**
     * group_cover and group_cover_url are stored independently; setting one does not change the
     * other.
     */
    private String group_cover;
    private String group_cover_url;
    /**
     * Null until setAudio is called; its elements must be Serializable for a group to be
     * Java-serialized, which AudioListBean is.
     */
    private List<AudioListBean> audio;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroup_tag() {
        return group_tag;
    }

    public void setGroup_tag(String group_tag) {
        this.group_tag = group_tag;
    }

    public String getGroup_info() {
        return group_info;
    }

    public void setGroup_info(String group_info) {
        this.group_info = group_info;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_cover() {
        return group_cover;
    }

    public void setGroup_cover(String group_cover) {
        this.group_cover = group_cover;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this group.
     */
    public List<AudioListBean> getAudio() {
        return audio;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this group.
     */
    public void setAudio(List<AudioListBean> audio) {
        this.audio = audio;
    }

    public String getGroup_cover_url() {
        return group_cover_url;
    }

    public void setGroup_cover_url(String group_cover_url) {
        this.group_cover_url = group_cover_url;
    }

    /**
     * Appends audio through the list's own toString, which calls AudioListBean.toString for each
     * track, so a long list makes a long log line.
     */
    @Override
    public String toString() {
        return "MusicGroupBean{" +
                "id=" + id +
                ", group_tag='" + group_tag + '\'' +
                ", group_info='" + group_info + '\'' +
                ", group_name='" + group_name + '\'' +
                ", group_cover='" + group_cover + '\'' +
                ", group_cover_url='" + group_cover_url + '\'' +
                ", audio=" + audio +
                '}';
    }

    /**
     * Static so instances need no enclosing MusicGroupBean; it implements Serializable itself so a
     * group's audio list can be serialized with it.
     */
    public static class AudioListBean implements Serializable {

        /**
         * Held separately from the enclosing group's id; no code here copies MusicGroupBean.id
         * into it.
         */
        private int group_id;

        private int id;
        /**
         * audio_name and audio_name_lang are separate strings; nothing here chooses between them.
         */
        private String audio_name;
        private String audio_name_lang;
        private String audio_creator;
        private String audio_alubm;
        /**
         * total_duration and play_count are plain ints that read as 0 when never set.
         */
        private int total_duration;
        private int play_count;
        private String audio_info;
        private String audio_icon;
        private String audio_cover_img;
        private String audio_bg_img;
        private String audio_link;


        /**
         * Each *_url field is a separate value from the same-named field without the suffix;
         * neither getter falls back to the other.
         */
        private String audio_icon_url;
        private String audio_cover_img_url;
        private String audio_bg_img_url;
        private String audio_link_url;

        public String getAudio_bg_img_url() {
            return audio_bg_img_url;
        }

        public void setAudio_bg_img_url(String audio_bg_img_url) {
            this.audio_bg_img_url = audio_bg_img_url;
        }

        public String getAudio_icon_url() {
            return audio_icon_url;
        }

        public void setAudio_icon_url(String audio_icon_url) {
            this.audio_icon_url = audio_icon_url;
        }

        public String getAudio_cover_img_url() {
            return audio_cover_img_url;
        }

        public void setAudio_cover_img_url(String audio_cover_img_url) {
            this.audio_cover_img_url = audio_cover_img_url;
        }

        public String getAudio_link_url() {
            return audio_link_url;
        }

        public void setAudio_link_url(String audio_link_url) {
            this.audio_link_url = audio_link_url;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAudio_name() {
            return audio_name;
        }

        public void setAudio_name(String audio_name) {
            this.audio_name = audio_name;
        }

        public String getAudio_name_lang() {
            return audio_name_lang;
        }

        public void setAudio_name_lang(String audio_name_lang) {
            this.audio_name_lang = audio_name_lang;
        }

        public String getAudio_creator() {
            return audio_creator;
        }

        public void setAudio_creator(String audio_creator) {
            this.audio_creator = audio_creator;
        }

        public String getAudio_alubm() {
            return audio_alubm;
        }

        public void setAudio_alubm(String audio_alubm) {
            this.audio_alubm = audio_alubm;
        }

        public int getTotal_duration() {
            return total_duration;
        }

        public void setTotal_duration(int total_duration) {
            this.total_duration = total_duration;
        }

        public int getPlay_count() {
            return play_count;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public String getAudio_info() {
            return audio_info;
        }

        public void setAudio_info(String audio_info) {
            this.audio_info = audio_info;
        }

        public String getAudio_icon() {
            return audio_icon;
        }

        public void setAudio_icon(String audio_icon) {
            this.audio_icon = audio_icon;
        }

        public String getAudio_cover_img() {
            return audio_cover_img;
        }

        public void setAudio_cover_img(String audio_cover_img) {
            this.audio_cover_img = audio_cover_img;
        }

        public String getAudio_bg_img() {
            return audio_bg_img;
        }

        public void setAudio_bg_img(String audio_bg_img) {
            this.audio_bg_img = audio_bg_img;
        }

        public String getAudio_link() {
            return audio_link;
        }

        public void setAudio_link(String audio_link) {
            this.audio_link = audio_link;
        }

        /**
         * Leaves out the four *_url fields, so logs show only the base media values.
         */
        @Override
        public String toString() {
            return "AudioListBean{" +
                    "group_id=" + group_id +
                    ", id=" + id +
                    ", audio_name='" + audio_name + '\'' +
                    ", audio_name_lang='" + audio_name_lang + '\'' +
                    ", audio_creator='" + audio_creator + '\'' +
                    ", audio_alubm='" + audio_alubm + '\'' +
                    ", total_duration=" + total_duration +
                    ", play_count=" + play_count +
                    ", audio_info='" + audio_info + '\'' +
                    ", audio_icon='" + audio_icon + '\'' +
                    ", audio_cover_img='" + audio_cover_img + '\'' +
                    ", audio_bg_img='" + audio_bg_img + '\'' +
                    ", audio_link='" + audio_link + '\'' +
                    '}';
        }
    }
}
