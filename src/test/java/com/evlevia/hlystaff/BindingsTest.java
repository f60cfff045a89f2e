/*
 * Checks under Robolectric that each binding class named by a file in the databinding source
 * folder can inflate its layout and return a root view. It also checks that no visible TextView in
 * that tree shows, as text or hint, a string that matches an R.id name. Id names are first
 * gathered into a set; then each binding is loaded by reflection, inflated, and its view tree
 * walked recursively. Failures are collected as lines and reported together in a single assertion.
 */
package com.evlevia.hlystaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every view-binding class of the app binds the layout that res/layout holds for it, and no view
 * that shows labels itself, or hints, with an id's name instead of a word.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsTest {
    @Test
    public void everyBindingBindsItsLayoutAndItsViewsShowWords() throws Exception {
        Set<String> ids = new HashSet<>();
        for (Field f : R.id.class.getFields()) {
            // An id's name, and that name without its view-kind prefix (field_nsay: nsay).
            ids.add(f.getName().toLowerCase());
            // Without an underscore, indexOf gives -1, so substring(0) adds the whole name a
            // second time, and the set drops the duplicate.
            ids.add(f.getName().substring(f.getName().indexOf('_') + 1).toLowerCase());
        }
        // Layouts are inflated through an AppCompat theme so that AppCompat attributes they
        // reference can resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        List<String> failed = new ArrayList<>();
        // A relative path, resolved against the working directory, so the test must run from the
        // module root.
        File dir = new File("src/main/java/com/evlevia/hlystaff/databinding");
        String[] names = dir.list();
        for (String file : names) {
            // For example, a file named FooBinding.java becomes the class
            // com.evlevia.hlystaff.databinding.FooBinding.
            String name = "com.evlevia.hlystaff.databinding." + file.replace(".java", "");
            try {
                Class<?> binding = Class.forName(name);
                Object bound;
                try {
                    bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException e) {
                    // A <merge>-style binding only inflates into a parent.
                    bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                idNamesShown((View) binding.getMethod("getRoot").invoke(bound), ids, name, failed);
            } catch (ClassNotFoundException e) {
                // Files that name no loadable class are skipped rather than counted as failures.
                continue;
            } catch (Exception e) {
                // Reflection wraps whatever inflate or getRoot throws in an
                // InvocationTargetException, so the wrapped cause is what gets reported.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(name + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        // The test also fails unless the folder lists more than 250 entries.
        assertTrue(names.length > 250);
    }

    private static void idNamesShown(View view, Set<String> ids, String name, List<String> failed) {
        // A GONE view is skipped along with its whole subtree; an INVISIBLE one is still checked.
        if (view.getVisibility() == View.GONE) return;
        if (view instanceof TextView) {
            for (CharSequence shown : new CharSequence[] {((TextView) view).getText(), ((TextView) view).getHint()}) {
                String text = shown == null ? "" : shown.toString();
                // Text must contain a letter. Spaces become underscores and the result is
                // lowercased before the lookup, so a hint "Field NSay" becomes field_nsay and is
                // flagged, while "42" is never flagged.
                if (text.matches(".*[A-Za-z].*") && ids.contains(text.replace(' ', '_').toLowerCase())) {
                    failed.add(name + ": shows \"" + shown + "\"");
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                idNamesShown(((ViewGroup) view).getChildAt(i), ids, name, failed);
            }
        }
    }
}
