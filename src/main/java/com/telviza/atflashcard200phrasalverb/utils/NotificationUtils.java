/*
 * Posts a persistent notification built on a custom RemoteViews layout. Two of its buttons open
 * ActivityQuickPractise in search or start mode, a third broadcasts to CancelNotification, and
 * tapping the body opens ActivityHome. showConstantNotification wires up the PendingIntents and
 * texts. createCustomViewNotification then creates the channel on Android 8 and above, with no
 * sound, vibration or lights, builds the notification and flags it as ongoing. Every call reuses
 * NOTIFICATION_ID, so calling again replaces the earlier notification instead of adding another.
 */
package com.telviza.atflashcard200phrasalverb.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.telviza.atflashcard200phrasalverb.ActivityHome;
import com.telviza.atflashcard200phrasalverb.ActivityQuickPractise;
import com.telviza.atflashcard200phrasalverb.CancelNotification;
import com.telviza.atflashcard200phrasalverb.ConstantUtil;
import com.telviza.atflashcard200phrasalverb.R;

public class NotificationUtils {
    private static final String CHANNEL_NAME = "Quick access view";
    private static final String CHANNEL_DESCRIPTION = "Quick access";
    /**
     * Keep this ID stable: Android 8 and above look channels up by ID, and a channel's sound and
     * vibration settings stay fixed once it exists.
     */
    private static final String CHANNEL_ID = "Quick access notification";
    /**
     * Also sent in the cancel broadcast's extras under "notification_id".
     */
    private static final int NOTIFICATION_ID = 1;

    public static void showConstantNotification(Context context) {
        RemoteViews smallViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification_view_1);
        Intent searchIntent = new Intent(context, ActivityQuickPractise.class);
        searchIntent.putExtra(ConstantUtil.INTENT_EXTRA_ACTION_QUICK_PRACTICE, "search");
        // The two activity PendingIntents use request codes 0 and 1 because their Intents differ
        // only in extras, which PendingIntent matching ignores. With a shared code,
        // FLAG_UPDATE_CURRENT would overwrite one button's extra with the other's.
        PendingIntent pendingIntentSearch = PendingIntent.getActivity(context, 0, searchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        smallViews.setOnClickPendingIntent(R.id.status_bar_search, pendingIntentSearch);

        Intent startIntent = new Intent(context, ActivityQuickPractise.class);
        startIntent.putExtra(ConstantUtil.INTENT_EXTRA_ACTION_QUICK_PRACTICE, "start");
        PendingIntent pendingIntentStart = PendingIntent.getActivity(context, 1, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        smallViews.setOnClickPendingIntent(R.id.status_bar_add, pendingIntentStart);

        Intent cancelIntent = new Intent(context, CancelNotification.class);
        Bundle bundle = new Bundle();
        bundle.putInt("notification_id", NOTIFICATION_ID);
        cancelIntent.putExtras(bundle);
        // With flags 0, an existing matching broadcast PendingIntent is returned unchanged and
        // keeps its earlier extras.
        PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(context, 0, cancelIntent, 0);
        smallViews.setOnClickPendingIntent(R.id.status_bar_collapse, pendingIntentCancel);

//        Set các TextView của Notification
        smallViews.setTextViewText(R.id.status_bar_track_name,context.getResources().getString(R.string.app_name_1));
        smallViews.setTextViewText(R.id.status_bar_artist_name, "Click 'Start' to quick practise");

        //Tạo việc chuyển tới ActivityHome khi click vào Notification view
        Intent mainIntent = new Intent(context,ActivityHome.class);
        // NEW_TASK together with CLEAR_TASK starts the home activity in a fresh task and clears
        // any existing one.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //Tạo Notification
        Notification notification = createCustomViewNotification(context, smallViews,
                null, mainPendingIntent,
                CHANNEL_NAME, CHANNEL_DESCRIPTION, CHANNEL_ID);

        //Hiển thị thông báo
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);
    }
    /**
     * Creating a channel whose ID already exists does not change its sound, vibration or light
     * settings, so repeating this on every post leaves those settings as first created.
     */
    private static void createNotificationChannel(Context context, CharSequence name, String description, String channelID) {
//Kênh thông báo được tạo từ Android 8 trở lên

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelID, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);

            channel.setSound(null, null);

            channel.enableVibration(false);

            channel.enableLights(false);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);
        }
    }
    /**
     * The parameter named bigView becomes the collapsed content view, and smallView, when
     * non-null, becomes the expanded one. The only caller passes null for smallView, so just one
     * layout is used.
     */
    private static Notification createCustomViewNotification(Context context, RemoteViews bigView, RemoteViews smallView, PendingIntent contentIntent, CharSequence name, String description, String channelID) {
        //Tạo kênh thông báo
        createNotificationChannel(context, name, description, channelID);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID);

        //Thiết lập ContentView thông báo
        builder.setCustomContentView(bigView);
        if (smallView != null) {
//Thiết lập Big view nếu có để tạo hiệu ứng trượt mở rộng
            builder.setCustomBigContentView(smallView);
        }

        builder.setContentIntent(contentIntent);
        // On Android 8 and above, getNotificationIcon also sets the builder's color, so it must be
        // called on this builder.
        builder.setSmallIcon(getNotificationIcon(builder));

        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // Defaults of 0, a one-entry zero vibration pattern and a null sound keep the notification
        // silent on versions that have no channels.
        builder.setDefaults(0);
        builder.setVibrate(new long[]{0L});
        builder.setSound(null);
        builder.setAutoCancel(false);
        Notification notification = builder.build();
//Thiết lập cờ ẩn thông báo, tránh trường hợp vuốt một cái kênh bị ẩn
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        return notification;
    }

    /**
     * Returns the same icon on every version; only Android 8 and above also get a builder color.
     */
    private static int getNotificationIcon(NotificationCompat.Builder notificationCompatBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationCompatBuilder.setColor(0x8000);
            return R.drawable.small_notification_icon_hp;
        }
        return R.drawable.small_notification_icon_hp;
    }
}
