/*
 * Holds one message's tab id, link, title, raw date, short description and read flag, and turns
 * the stored timestamp into the app's configured display date pattern.
 */
package pl.lanvovio.dietandtraining.core.model;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.generated.AppConfig;

public class Message extends BaseObject  {


    public static final String NOTIFICATION_ID_DIET = "diet";
    public static final String NOTIFICATION_ID_MESSAGES = "messages";
    public static final String NOTIFICATION_ID_MORE = "more";
    public static final String NOTIFICATION_ID_SHOPPING_LIST = "shopping-list";
    public static final String NOTIFICATION_ID_TRAININGS = "trainings";
    public static final String NOTIFICATION_ID_MEASURE = "measure";


    private String tabId;
    private String url;
    private String title;
    private String date;
    private String shortDescription;
    /**
     * Kept as an int: only the value 1 counts as read, and any other value reads as unread.
     */
    private int isRead;

    public Message() {
    }

    /**
     * Parses the date as year-month-day hour:minute:second and reformats it with the configured
     * pattern, using '-' as the separator; when parsing fails, the raw date string is returned
     * unchanged.
     */
    public String getFormatedDate(Context context) {
        String result = date;
        SimpleDateFormat originFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat targetFormat = new SimpleDateFormat(AppConfig.INSTANCE.datePattern('-'), Locale.getDefault());
        try {
            result = targetFormat.format(originFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds a message with only title, link and tab id; date and description stay null, and it
     * starts unread.
     */
    public Message(String title, String url, String tabId) {
        this.title = title;
        this.url = url;
        this.tabId = tabId;
    }

    public String getDate() {
        return date;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return isRead == 1;
    }

    /**
     * Marks the message read; the field is private and no method here sets it back to unread.
     */
    public void setRead() {
        this.isRead = 1;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
