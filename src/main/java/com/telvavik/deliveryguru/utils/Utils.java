/*
 * Static helpers used across the app. They check runtime permissions, format dates, phone numbers,
 * distances and bonus amounts, and compute a dish price from its modifiers. They also stage
 * content-URI files in a cache subdirectory for upload and clean that subdirectory afterwards.
 * Current time is corrected from the server and device timestamps kept in Prefs. A push token is
 * sent to the delivery server through ApiServiceFactory. Most helpers reach the application
 * context through App.instance() rather than taking a Context.
 */
package com.telvavik.deliveryguru.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.telvavik.deliveryguru.App;
import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.data.api.ApiServiceFactory;
import com.telvavik.deliveryguru.data.api.models.Modifier;
import com.telvavik.deliveryguru.data.api.models.Order;
import com.telvavik.deliveryguru.data.api.models.PushTokenJson;
import com.telvavik.deliveryguru.data.database.CartRecord;
import com.telvavik.deliveryguru.data.database.MenuItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class Utils {
    /**
     * Returns true only when both fine and coarse location are granted; either one alone is not
     * enough.
     */
    public static boolean hasLocationPermission() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(App.instance(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static Location makeLocation(double latitude, double longitude) {
        // The provider name is left empty because the Location only carries coordinates for
        // distance or position use.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public static String formatOrderDate(long creationDateMillis) {
        // A new SimpleDateFormat is made per call, so there is no shared formatter state between
        // threads; it uses the default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
        return dateFormat.format(creationDateMillis);
    }

    public static String formatOrderCreate(long creationDateMillis) {
        DateTime time = new DateTime(creationDateMillis);
        DateTime now = new DateTime();

        // The year is left out for orders from the current calendar year and shown for older ones,
        // e.g. "05 March , 14:30" versus "05 March 2020, 14:30".
        if (time.year().equals(now.year())) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM , HH:mm");
            return dateFormat.format(creationDateMillis);
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy, HH:mm");
            return dateFormat.format(creationDateMillis);
        }
    }

    public static String formatOrderNumber(String orderNumber) {
        // Prefixes the number with the numero sign and a space, e.g. "123" becomes "№ 123".
        return "\u2116 " + orderNumber;
    }

    public static String formatPhoneNumber(String number) {
        // Only runs of exactly eleven consecutive digits are reformatted, e.g. "12345678901"
        // becomes "+1 (234) 567-89-01"; any other input comes back unchanged.
        return number.replaceAll("(\\d)(\\d{3})(\\d{3})(\\d{2})(\\d{2})", "+$1 ($2) $3-$4-$5");
    }

    public static String formatDistance(Context context, int distanceInMeters) {
        // Below 1000 m the value is shown in meters; from 1000 up it is shown in whole kilometers
        // by integer division, so 1999 m shows as 1 km.
        if (distanceInMeters < 1000) {
            return context.getString(R.string.m, distanceInMeters);
        }

        return context.getString(R.string.km, distanceInMeters / 1000);
    }

    public static void startDialActivity(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));

        // ACTION_DIAL only opens the dialer with the number filled in; if no app can handle it,
        // the error is logged and nothing else happens.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try
        {
            // Flags 0 is enough, because only the presence of the package matters;
            // NameNotFoundException means it is absent.
            pm.getApplicationInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public static String getGooglePlayLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static String serializeObject(Object object) {
        // Both JSON helpers use the Moshi instance from the app component, so they share its
        // registered adapters.
        return MoshiKtxKt.toJson(App.instance().appComponent().moshi(), object);
    }

    public static <T> T deserializeObject(String objectJson, Class<T> clazz) {
        return MoshiKtxKt.fromJson(App.instance().appComponent().moshi(), objectJson, clazz);
    }

    /** Создать временный файл для отправки на сервер */
    public static File createTempFile(String destDir, Uri fileUri) {
        File destDirFile = null;

        try {
            Context context = App.instance();
            InputStream inputStream = context.getContentResolver().openInputStream(fileUri);
            String mimeType = context.getContentResolver().getType(fileUri);
            // The suffix is the MIME subtype after the last slash, e.g. "image/jpeg" gives "jpeg";
            // when the resolver reports no type, the extension is taken from the URI string
            // instead.
            String suffix = mimeType != null
                    ? mimeType.replaceAll(".+\\/", "")
                    : MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
            // The millisecond timestamp in the name separates files created at different moments
            // in the same directory.
            String destFileName = String.format("temp_%s.%s", System.currentTimeMillis(), suffix);

            // The target is a subdirectory of the app cache dir named by destDir, the same path
            // that cleanCacheDir empties.
            destDirFile = new File(String.format("%s/%s", App.instance().getCacheDir(), destDir));
            destDirFile.mkdirs(); // если директория не существовала

            File destFile = new File(destDirFile, destFileName);
            copyInputStreamToFile(inputStream, destFile);

            return destFile;
        } catch (IOException e) {
            e.printStackTrace(); //TODO: Handle exceptions
        }

        return null;
    }

    private static void copyInputStreamToFile(InputStream inputStream, File destFile) {
        // Try-with-resources closes the source before the sink, and both are closed even when
        // writeAll fails; copy errors are logged here and not thrown to the caller.
        try (BufferedSink sink = Okio.buffer(Okio.sink(destFile))) {
            try (Source source = Okio.source(inputStream)) {
                sink.writeAll(source);
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * Removes the files staged by createTempFile under the same cache subdirectory; it does
     * nothing if that directory does not exist.
     */
    public static void cleanCacheDir(String destDir) {
        File destDirFile = new File(String.format("%s/%s", App.instance().getCacheDir(), destDir));
        if (destDirFile.exists()) {
            cleanDirectory(destDirFile);
        }
    }

    private static void cleanDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files == null) return; // Either dir does not exist or is not a directory

        // Only direct entries are deleted; File.delete returns false for a non-empty subdirectory,
        // so such a subdirectory is left in place.
        for (File file : files) {
            try {
                file.delete();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Преобразовать сумму бонуса и добавить знак
     * @param amount Сумма бонусов
     */
    public static String getBonusAmount(float amount) {
        // The sign is chosen first and the absolute value is formatted with up to two decimals,
        // e.g. 12.5f gives "+ 12.5", -3f gives "- 3", and 0 gives "+ 0".
        DecimalFormat formatter = amount >= 0 ? new DecimalFormat("+ #.##") : new DecimalFormat("- #.##");
        return formatter.format(Math.abs(amount));
    }

    public static boolean isLightColor(int color) {
        float l = 0.65f;
        float[] lab = new float[3];
        // Despite its name, the array receives HSL values, and index 2 is lightness in the range 0
        // to 1.
        ColorUtils.colorToHSL(color, lab);

        // A color counts as light only when its lightness is strictly above 0.65.
        return lab[2] > l;
    }

    /** Поправленное текущее время с учетом времени устройства и времени сервера */
    public static long getCorrectCurrentTime() {
        // The device time elapsed since the stored device timestamp is added to the stored server
        // timestamp, e.g. stored device 1000, now 5000, stored server 100000 gives 104000.
        long currentDeviceTime = System.currentTimeMillis() - Prefs.getDeviceTime();
        long carrectMockTime = Prefs.getServerTime() + currentDeviceTime;

        return carrectMockTime;
    }

    /** Текущее время в переданном часовом поясе
     * @param timezoneOffsetSeconds Смещение часового пояса в секундах
     */
    public static DateTime getCorrectCurrentTime(long timezoneOffsetSeconds) {
        // The corrected instant is read as UTC and then shown in a fixed offset, e.g. 10800 s
        // becomes 10,800,000 ms (UTC+3); Joda throws IllegalArgumentException for offsets beyond
        // about ±24 hours.
        return new DateTime(getCorrectCurrentTime(), DateTimeZone.UTC)
                .withZone(DateTimeZone.forOffsetMillis((int) TimeUnit.SECONDS.toMillis(timezoneOffsetSeconds)));
    }

    /** Посчитать цену блюда с учетом добавок */
    public static BigDecimal calculateDishPrice(MenuItem menuItem, List<CartRecord.ModifierInfo> modifierInfoList) {
        BigDecimal dishPrice = menuItem.getPrice();

        // The first master modifier found replaces the base menu price; later master modifiers are
        // ignored, and ids that findModifier cannot resolve are skipped.
        for (CartRecord.ModifierInfo modifierInfo : modifierInfoList) {
            Modifier modifier = menuItem.findModifier(modifierInfo.getId());
            Log.d("Null mod", modifierInfo.getId() + "");
            if (modifier == null) {
                Log.d("Null mod", modifierInfo.getId() + "");
                continue;
            }
            if (modifier.getMaster()) {
                dishPrice = modifier.getPrice();
                break;
            }
        }

        // Every resolved non-master modifier adds its price times its count, e.g. base 300, master
        // 350 and one extra at 50 with count 2 give 350 + 100 = 450.
        for (CartRecord.ModifierInfo modifierInfo : modifierInfoList) {
            Modifier modifier = menuItem.findModifier(modifierInfo.getId());
            if (modifier != null && !modifier.getMaster()) {
                dishPrice = dishPrice.add(modifier.getPrice().multiply(BigDecimal.valueOf(modifierInfo.getCount())));
            }
        }

        return dishPrice;
    }

    /** Посчитать цену блюда с учетом добавок */
    public static BigDecimal calculateDishPrice(Order.Item orderItem) {
        BigDecimal dishPrice = orderItem.getMenuItem().getPrice();

        // This overload follows the same master-then-extras rule, but it reads modifiers straight
        // from the order item without resolving ids.
        for (Order.ItemModifier itemModifier : orderItem.getModifiers()) {
            if (itemModifier.getModifier().getMaster()) {
                dishPrice = itemModifier.getModifier().getPrice();
                break;
            }
        }

        for (Order.ItemModifier itemModifier : orderItem.getModifiers()) {
            if (!itemModifier.getModifier().getMaster()) {
                dishPrice = dishPrice.add(itemModifier.getModifier().getPrice().multiply(BigDecimal.valueOf(itemModifier.getCount())));
            }
        }

        return dishPrice;
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /** Заменить все буквы "ё" в строке на "е" */
    public static String replaceRussianLetters(String s) {
        // Both cases are replaced, so searches treat "ё" and "е" as the same letter.
        return s.replaceAll("ё", "е")
                .replaceAll("Ё", "Е");
    }

    /** Отправить Firebase push token на сервер доставки */
    public static void sendPushTokenToServer(String pushToken) {
        PushTokenJson json = new PushTokenJson(pushToken);
        // The request runs on the io scheduler and its callbacks run on the main thread; the token
        // is saved to Prefs only after the server accepts it, and on error it is logged and not
        // saved.
        ApiServiceFactory.getInstance().sendPushToken(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                            Prefs.setPushToken(pushToken);
                            Log.i("firebase", "Push token sent successfully");
                        },
                        e -> Timber.e(e, "Error sending firebase push token"));
    }
}
