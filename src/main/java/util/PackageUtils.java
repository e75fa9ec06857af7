package util;

import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

public abstract class PackageUtils {
    public static long getVersionCode(PackageInfo packageInfo) {
        return PackageInfoCompat.getLongVersionCode(packageInfo);
    }
}
