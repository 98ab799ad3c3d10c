package app.task;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.core.util.Pair;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.model.AppInfo;
import com.ralretia.wifi.util.PrefsUtil;

import app.settings.SettingsPrefs;

import app.listener.StopListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Predicate;

public final class ForceStopHelper {
    public static final String[] STOP_LABELS = {
            "结束运行",
            "强行停止",
            "强制停止",
            "فرض الإيقاف",
            "Beenden erzwingen",
            "Forzar detención",
            "Forcer l'arrêt",
            "Termina",
            "強制停止",
            "Forçar parada",
            "Durmaya zorla"
    };
    public static final String[] CONFIRM_LABELS = {
            "是", "ok", "确定", "موافق", "Aceptar", "Oke", "Tamam", "yes",
            "\u041e\u041a", "\u0414\u0430", "\u0412\u043e \u0440\u0435\u0434", "\u0398\u0136", "\u200f\u0646\u0639\u0645", "Ja", "Sí", "Oui", "Ya", "Si",
            "\u306f\u3044", "Sim", "Evet", "예", "\u1799\u179b\u17cb\u1796\u17d2\u179a\u1798", "\u101c\u102f\u1015\u103a\u1019\u100a\u103a", "ใช่", "ඔව්", "ಹೌದು",
            "Bəli", "Da", "Ano", "Bai", "Já", "Ndiyo", "\u200f\u0628\u06d5\u06b5\u06ce", "Jā", "Taip",
            "Igen", "Ha", "Tak", "\u00c1no", "Kyll\u00e4", "C\u00f3", "\u039d\u03b1\u03b9", "\u0418\u04d9", "\u0422\u0430\u043a",
            "დიახ", "Այո", "\u200f\u0628\u0644\u0647", "አዎ", "ठीक छ", "होय", "हो", "हाँ", "হ্যাঁ", "ਹਾਂ", "હા", "ஆம்",
            "Oldu", "Onartu", "კარგი"
    };
    // 设置应用中“强行停止”文本的资源名
    public static final String[] APP_LABELS = {
            "force_stop",
            "common_force_stop",
            "finish_application"
    };

    public String confirmText;
    public String stopText;
    public final ArrayList<String> finderStopLabels;

    public AppInfo appInfo;
    public final LinkedList<AppInfo> pendingApps=new LinkedList<>();
    public final Handler handler=new Handler(Looper.getMainLooper());
    public Activity activity;
    public final ArrayList<StopListener> listeners=new ArrayList<>();
    public AccessibilityNodeInfo rootNode;
    public int tries=0;
    public final DispatchTask clickRunnable = new DispatchTask(this, 0);


    {
        finderStopLabels = new ArrayList<>(APP_LABELS.length);
        SharedPreferences instance=SettingsPrefs.settingsPrefs;
        stopText= (String) PrefsUtil.get("FORCE_STOP_TEXT","",instance);
        confirmText= (String) PrefsUtil.get("CONFIRM_TEXT","",instance);
    }

    public ForceStopHelper() {

    }

    // 查找可点击的按钮，找到后记住该文本
    public final boolean matchClickableButton(String text, List<AccessibilityNodeInfo> findNodes,boolean isStop) {
        // The list may also hold non-button nodes whose text matches. One clickable Button among
        // them is enough, and the whole list is returned to the caller.
        boolean result=findNodes != null
                && !findNodes.isEmpty()
                && findNodes.stream().anyMatch(new Predicate<AccessibilityNodeInfo>() {
            @Override
            public boolean test(AccessibilityNodeInfo node) {
                return node.getClassName().equals(Button.class.getName())&&node.isClickable();
            }
        });
        // Saved so the next helper tries this exact text first.
        if (result) {
            if (isStop){
                stopText =text;
                PrefsUtil.put("FORCE_STOP_TEXT",text,SettingsPrefs.settingsPrefs);
            }else {
                confirmText=text;
                PrefsUtil.put("CONFIRM_TEXT",text,SettingsPrefs.settingsPrefs);
            }
        }
        return result;
    }

    public final void reset(boolean success) {
        // Drops any pending click so it cannot fire after the reset.
        handler.removeCallbacks(clickRunnable);
        finishSettingsActivity();
        tries =0;
    }

    public final List<AccessibilityNodeInfo> findNodeByText(){
        List<AccessibilityNodeInfo> list;
        // The fast path dereferences rootNode without a null check, so rootNode must be set when
        // stopText is non-empty.
        if (!TextUtils.isEmpty(stopText)){
            list=rootNode.findAccessibilityNodeInfosByText(stopText);
            if (matchClickableButton(stopText, list, true)) {
                return list;
            }
        }
        // Filled at most once per helper. If nothing resolves, the lookup repeats on every call.
        if (finderStopLabels.isEmpty()){
            String forceStopPkg = rootNode.getPackageName().toString();

            try {
                Resources forceStopResource = MyApp.instance
                        .getPackageManager()
                        .getResourcesForApplication(forceStopPkg);
                for (String label : APP_LABELS) {
                    int id = forceStopResource.getIdentifier(label, "string", forceStopPkg);
                    // getIdentifier returns 0 when the name is absent.
                    if (id>0){
                        finderStopLabels.add(forceStopResource.getString(id));
                    }
                }
            } catch (Exception ignored) {}
        }

        // 先查找设置应用资源中的标签
        Pair<String,List<AccessibilityNodeInfo>> p= findText(finderStopLabels,true);
        if (p==null){
            // 查找多语言的标签
            p= findText(Arrays.asList(STOP_LABELS),true);
        }
        if (p!=null) {
            stopText= p.first;
            return p.second;
        }

        return null;
    }

    /**
     * Rescans every label against the current rootNode until 1500 ms have passed since entry, so
     * this busy-waits up to 1.5 s for the screen to show a button. The first label with a
     * clickable Button wins, in list order. An empty list still spins the full 1.5 s before
     * returning null.
     */
    public final Pair<String,List<AccessibilityNodeInfo>> findText(List<String> labels,boolean isStop) {
        List<AccessibilityNodeInfo> findNodes;
        long st=System.currentTimeMillis();
        // 在限定时间内反复查找
        do {
            for (String label : labels) {
                AccessibilityNodeInfo root = rootNode;
                if (root!=null){
                    findNodes = root.findAccessibilityNodeInfosByText(label);
                    if (matchClickableButton(label, findNodes,isStop)) {
                        return  new Pair<>(label,findNodes);
                    }
                }
            }
        }while (System.currentTimeMillis()-st<1500);
        return null;
    }

    public final void finishSettingsActivity() {
        tries =0;
        // 返回最初开始执行这个任务的页面
        if (activity == null) {
            return;
        }
        // Closes only an activity this activity started for result with request code 133.
        activity.finishActivity(133);
    }

    public final String getTargetPackage() {
        return appInfo==null?null:appInfo.packageName;
    }

}
