/*
 * Holds local notifications. The json is parsed into a shared bean, then each send picks one entry
 * at random and posts it, and a tap opens the splash page with that entry's url and title.
 */
package app.main.core.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import java.util.Random;

public class NotifyUtil {
    /** Parses json such as {"data":[{"title":"..","content":"..","url":".."}]}. */
    public static void parseNotifyJson(String json) {
        NotifyContentDataBean.setInstance(new Gson().fromJson(json, NotifyContentDataBean.class));
    }

    /** Posts one of the parsed notifications, picked at random; tapping it opens the splash. */
    public static void sendNotify(Context context) {
        NotifyContentDataBean bean = NotifyContentDataBean.getInstance();
        // Nothing is posted before a parse or when the list is empty.
        if (bean == null || bean.data == null || bean.data.isEmpty()) return;
        NotifyContentDataBean.Content content = bean.data.get(new Random().nextInt(bean.data.size()));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a channel is required; creating it again with the same id does no
            // harm.
            manager.createNotificationChannel(new NotificationChannel("notify", "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK drops the app's current
        // task so the splash starts fresh.
        Intent intent = new Intent(context, SplashActivity.class)
                .putExtra("url", content.url)
                .putExtra("title", content.title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 makes each post replace the last one, and request code 0 with
        // FLAG_UPDATE_CURRENT makes the pending intent carry the newest extras.
        manager.notify(1, new NotificationCompat.Builder(context, "notify")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(content.title)
                .setContentText(content.content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
