/*
 * Notification value carrying a payload, a type and a uuid, created only through NotifiyBuilder,
 * whose setters fill a NotificationItem that build() wraps; payload and uuid default to empty
 * strings and type stays null unless set.
 */
package com.zentalia.lpmdpkit.observer;

import java.io.Serializable;

public class LPNotification implements Serializable {

    private NotificationItem notificationItem = new NotificationItem();

    public String getPayload() {
        return notificationItem.payload;
    }

    public LPNotificationType getType() {
        return notificationItem.type;
    }

    public String getUuid() {
        return notificationItem.uuid;
    }

    private LPNotification(NotificationItem item) {
        notificationItem = item;
    }

    public static class NotificationItem {
        private String payload = "";
        private LPNotificationType type;
        private String uuid = "";

        private NotificationItem() {
        }
    }

    public static class NotifiyBuilder {
        public NotificationItem notificationItem = new NotificationItem();

        /**
         * Hands over the builder's own item, not a copy, so setter calls after build() also change
         * notifications already built, and repeated builds share one item.
         */
        public LPNotification build() {
            return new LPNotification(notificationItem);
        }

        public NotifiyBuilder setPayload(String payload) {
            notificationItem.payload = payload;
            return this;
        }

        public NotifiyBuilder setType(LPNotificationType type) {
            notificationItem.type = type;
            return this;
        }

        public NotifiyBuilder setUuid(String uuid) {
            notificationItem.uuid = uuid;
            return this;
        }
    }

}
