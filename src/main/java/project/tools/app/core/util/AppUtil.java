package project.tools.app.core.util;

import android.content.Context;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.google.gson.Gson;
import com.vr9.cv62.tvl.bean.Answer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class AppUtil {
    /** Reads a JSON file from the assets into the given type, or null when it can't be read. */
    public static <T> T readAsset(Context context, String file, Class<T> type) {
        // try-with-resources closes the asset stream on every path. The file is decoded as UTF-8
        // whatever the platform default.
        try (Reader reader = new InputStreamReader(context.getAssets().open(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Parses the whole file as one Answer. An unreadable file gives null, as in readAsset.
     */
    public static Answer readAnswer(Context context, String file) {
        return readAsset(context, file, Answer.class);
    }

    /** The ad SDK's setting, the "adJson" param from the server. */
    public static String getAdSetting() {
        return BFYConfig.getOtherParamsForKey("adJson", "");
    }
}
