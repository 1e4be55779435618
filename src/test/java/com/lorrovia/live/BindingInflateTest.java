/*
 * Robolectric test that loads every generated view binding class found in the compiled class
 * folders of the listed packages and inflates it with the app theme. Each binding's static inflate
 * is called by reflection. An inflate that throws is recorded under the binding's simple name with
 * its innermost cause, and all failures are reported together in one assertion instead of stopping
 * at the first. The count check makes the test fail when the folder scan finds too few classes to
 * mean anything.
 */
package com.lorrovia.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout of the app inflates through its binding class: a missing view, a view of another type
 * or a layout that does not inflate fails here, naming the binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * Binding packages to scan. A package with no directory under target/classes makes File.list
     * return null, and the loop below throws.
     */
    private static final String[] PACKAGES = {
        "com.lorrovia.cloud.main.databinding",
        "com.lorrovia.cloud.module_service.databinding",
        "com.dranorix.common.databinding",
    };

    @Test
    public void everyBindingInflates() throws Exception {
        // A themed context lets theme attributes referenced by the layouts resolve while
        // inflating.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : PACKAGES) {
            // The path is relative to the working directory the test runs in.
            String[] names = new File("target/classes/" + pkg.replace('.', '/')).list();
            for (String name : names) {
                // Only top-level binding classes match, since nested class files end in something
                // other than Binding.class.
                if (!name.endsWith("Binding.class")) {
                    continue;
                }
                // Drops the six characters of ".class", e.g. ActivityMainBinding.class becomes
                // ActivityMainBinding.
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                count++;
                try {
                    ViewBinding binding = inflate(type, inflater);
                    if (binding.getRoot() == null) {
                        failures.add(type.getSimpleName() + ": no root");
                    }
                } catch (InvocationTargetException e) {
                    // Walks to the innermost cause, so the failure names the actual inflate error
                    // rather than the reflection wrapper.
                    Throwable c = e.getCause(); while (c.getCause() != null) c = c.getCause();
                    failures.add(type.getSimpleName() + ": " + c);
                }
            }
        }
        // More than 190 bindings are expected; a lower count means the scan missed classes, not
        // that all layouts pass.
        assertTrue("bindings found: " + count, count > 190);
        // The assertion message carries every failure line, one per binding.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** inflate(inflater) where the binding has it; a merge layout needs a parent. */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater) throws Exception {
        try {
            // Most bindings expose inflate(LayoutInflater); a binding without it throws
            // NoSuchMethodException here.
            Method m = type.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) m.invoke(null, inflater);
        } catch (NoSuchMethodException e) {
            // A binding for a merge-rooted layout only has inflate(inflater, parent), and a new
            // FrameLayout serves as the parent it requires.
            Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) m.invoke(null, inflater, new FrameLayout(inflater.getContext()));
        }
    }
}
