package androidx.fragment.app;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Shared code the optimiser moved out of the app's screens and listeners (not an AndroidX class). */
public final class t0_2 {
    private t0_2() {
    }

    /** Reads an int stored as a string pref, with {@code def + suffix} as its default. */
    public static int f(StringBuilder sb, int def, String suffix, SharedPreferences p, String key) {
        sb.append(def);
        sb.append(suffix);
        return Integer.parseInt(p.getString(key, sb.toString()));
    }

    public static View g(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static String h(String prefix, int v) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(v);
        return sb.toString();
    }

    public static String i(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder j(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder k(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    public static void m(int span, RecyclerView rv) {
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), span));
    }

    public static void n(EditText e, ArrayList<String> list) {
        list.add(e.getText().toString());
    }

    public static void o(EditText e, Map<String, String> map, String key) {
        map.put(key, e.getText().toString());
    }

    /** Shows the list size followed by {@code suffix} in {@code tv}. */
    public static void s(List<?> list, StringBuilder sb, String suffix, TextView tv) {
        sb.append(list.size());
        sb.append(suffix);
        tv.setText(sb.toString());
    }
}
