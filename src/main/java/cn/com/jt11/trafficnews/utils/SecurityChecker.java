/*
 * Runtime environment checks. exitIfTampered kills the current process when isDebuggable or
 * isRunningOnEmulator reports true. isDebuggable needs both the debuggable flag in ApplicationInfo
 * and an attached debugger. isRunningOnEmulator runs getprop for ro.kernel.qemu in a child process
 * and parses the first output line. getSignatureHash returns the hashCode of the first signing
 * signature.
 */
package cn.com.jt11.trafficnews.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import cn.com.jt11.trafficnews.MainApplication;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

public class SecurityChecker {
    private static int getSignatureHash(String pkgName) {
        PackageManager pm = MainApplication.getAppContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. On any exception 0 is returned, so a result of 0
            // can't be told apart from a failed lookup.
            int sigHash = packageInfo.signatures[0].hashCode();
            com.orhanobut.logger.Logger.d("sig=",sigHash+"");
            return sigHash;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * app是否处在被调试的状态
     */
    public static boolean isDebuggable() {
        try {
            // Both conditions must hold. A debuggable build with no debugger attached returns
            // false, and so does any exception.
            if (((MainApplication.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    && Debug.isDebuggerConnected()) {
                //debugable
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    /**
     * 如果处于调试状态或运行在模拟器上，就直接kill掉.
     */
    public static boolean exitIfTampered() {
        // || short-circuits, so getprop is not run when a debugger is already detected.
        if (isDebuggable()||isRunningOnEmulator()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;
        } else {
            return false;
        }
    }
    /**
     * 判断手机是否是模拟器，要检测当前环境是模拟器还是真机
     * 通过检测 ro.kernel.qemu 属性
     */
    public static boolean isRunningOnEmulator() {
        boolean isEmulator = false;
        Process process = null;
        DataOutputStream os = null;
        try {
            String kernelQemu = "getprop ro.kernel.qemu";
            process = Runtime.getRuntime().exec(kernelQemu);
            os = new DataOutputStream(process.getOutputStream());
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), "GBK"));
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
            // Output "1" gives true and "0" gives false. Empty or non-numeric output makes parsing
            // throw, and the catch leaves the result false.
            isEmulator = Integer.valueOf(in.readLine()).intValue() == 1;
        } catch (Exception e) {
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                // If exec throws, process is still null, and the resulting exception here is
                // caught as well.
                process.destroy();
            } catch (Exception e) {
            }
        }
        return isEmulator;
    }
}
