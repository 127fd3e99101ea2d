/*
 * Static helpers for small repeated steps: inflating a row layout, joining strings and numbers,
 * setting a grid layout on a RecyclerView, copying EditText text into a list or map, reading an
 * int pref and writing a list's size into a TextView. Several take a caller-owned StringBuilder
 * and append to whatever it already holds.
 */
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

/** View and string helpers shared by the app's screens, adapters and requests (not an AndroidX class). */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Reads an int stored as a string pref, with {@code def + suffix} as its default. */
    public static int readIntPref(StringBuilder sb, int def, String suffix, SharedPreferences p, String key) {
        // The default is the builder's existing content plus def and suffix; with an empty
        // builder, def 10 and suffix "" it is "10". parseInt throws NumberFormatException if the
        // stored or default string is not an integer.
        sb.append(def);
        sb.append(suffix);
        return Integer.parseInt(p.getString(key, sb.toString()));
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater comes from parent's context, while root and attach decide where the view is
        // attached.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static String concat(String prefix, int v) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(v);
        return sb.toString();
    }

    public static String concat(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder newBuilder(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    public static void setGridLayout(int span, RecyclerView rv) {
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), span));
    }

    public static void addText(EditText e, ArrayList<String> list) {
        list.add(e.getText().toString());
    }

    public static void putText(EditText e, Map<String, String> map, String key) {
        map.put(key, e.getText().toString());
    }

    /** Shows the list size followed by {@code suffix} in {@code tv}. */
    public static void showCount(List<?> list, StringBuilder sb, String suffix, TextView tv) {
        // With sb holding "Total: ", three items and suffix " bets", the text becomes "Total: 3
        // bets".
        sb.append(list.size());
        sb.append(suffix);
        tv.setText(sb.toString());
    }
}
