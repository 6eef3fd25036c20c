/*
 * Schedules local reminder broadcasts with AlarmManager, each set for 24 hours after the call. One
 * goes to ApplicationUseReceiver and one to OrderCompleteReceiver. The app-use alarm stores its
 * fire time in Prefs under APPLICATION_USE_NOTIFICATION_TIME, and a positive stored value stops it
 * from being scheduled again. Callers reach the methods through a lazily created singleton.
 */
package com.telvavik.deliveryguru.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.telvavik.deliveryguru.receivers.fcm.ApplicationUseReceiver;
import com.telvavik.deliveryguru.receivers.fcm.OrderCompleteReceiver;

import org.joda.time.DateTime;
import org.joda.time.Hours;

import timber.log.Timber;

public class LocalNotificationManager {
  public static final int APPLICATION_USE_NOTIFICATION_DELAY = 24;
  public static final int ORDER_COMPLETION_NOTIFICATION_DELAY = 24;
  private static final int REQUEST_APP_USE = 100;

  private static LocalNotificationManager instance;

  public static LocalNotificationManager getInstance() {
    if (instance == null) {
      instance = new LocalNotificationManager();
    }

    return instance;
  }

  private LocalNotificationManager() {

  }

  public void setApplicationUseNotification(Context context) {
    final long time = Prefs.getLong("APPLICATION_USE_NOTIFICATION_TIME");
    Intent intent = new Intent(context, ApplicationUseReceiver.class);
    // FLAG_ONE_SHOT lets this PendingIntent be sent only once. It shares request code 100 with the
    // order-completion intent, but the different receiver class keeps the two PendingIntents
    // distinct.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_APP_USE, intent,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

    // A zero or negative value means no alarm is on record, so the alarm is set for now plus 24
    // hours (86,400,000 ms) and that time is saved.
    if (time <= 0) {
      final DateTime alarm = DateTime.now().plus(Hours.hours(APPLICATION_USE_NOTIFICATION_DELAY));
      Prefs.put("APPLICATION_USE_NOTIFICATION_TIME", alarm.getMillis());
      getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, alarm.getMillis(), pendingIntent);

      Timber.w("application use notification set: %tF, %tT", alarm.getMillis(), alarm.getMillis());
    } else if (DateTime.now().getMillis() < time) {
      getAlarmManager(context).cancel(pendingIntent);
    }
  }


  public void setOrderCompletionNofication(Context context) {
    final PendingIntent pendingIntent = getOrderCompletionIntent(context);

    // AlarmManager.set replaces any alarm already set for a matching PendingIntent, so each call
    // moves the reminder to 24 hours after that call.
    final DateTime alarm = DateTime.now().plus(Hours.hours(ORDER_COMPLETION_NOTIFICATION_DELAY));
    getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, alarm.getMillis(), pendingIntent);

    Timber.w("order completion notification set: %tF, %tT", alarm.getMillis(), alarm.getMillis());
  }

  public void cancelOrderCompletionNotification(Context context) {
    final PendingIntent pendingIntent = getOrderCompletionIntent(context);
    getAlarmManager(context).cancel(pendingIntent);

    Timber.w("order completion notification cancelled");
  }

  private AlarmManager getAlarmManager(Context context) {
    return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
  }

  private PendingIntent getOrderCompletionIntent(Context context) {
    Intent intent = new Intent(context, OrderCompleteReceiver.class);
    return PendingIntent.getBroadcast(context, REQUEST_APP_USE, intent,
        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
