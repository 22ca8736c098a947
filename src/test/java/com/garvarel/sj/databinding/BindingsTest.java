/*
 * Inflates every compiled view binding of the app and library packages under Robolectric and
 * reports the failures together. bindingClasses lists the binding class files found in each
 * package's class directories on the classpath. inflate calls each class's static inflate method
 * through reflection. rootCause flattens each failure's cause chain into one line for the report.
 * Failures are gathered, not thrown one by one, so a single run names every broken layout.
 */
package com.garvarel.sj.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garvarel.sj.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every compiled binding class inflates its layout and finds all of its views: a layout that lacks
 * a view makes bind throw "Missing required view with ID", a view class that cannot be built makes
 * the inflater throw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsTest {

    /**
     * Both the app's and the library module's bindings are checked, with the app's theme.
     */
    private static final String[] PACKAGES = {
        "com.garvarel.sj.databinding", "com.garvarel.mylibrary.databinding"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The inflater is themed with the app's theme, so views whose styles read theme attributes
        // resolve them; the bare Application set by @Config carries no such theme.
        LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(app, R.style.Theme_AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : PACKAGES) {
            for (String name : bindingClasses(pkg)) {
                count++;
                try {
                    inflate(Class.forName(pkg + "." + name), inflater);
                } catch (InvocationTargetException e) {
                    failures.add(name + ": " + rootCause(e.getCause()));
                } catch (Throwable e) {
                    failures.add(name + ": " + rootCause(e));
                }
            }
        }
        // Guards against a vacuous pass: if no class directories are found, for example when the
        // classes sit in a jar, no binding would be tried.
        assertTrue("no binding classes found", count > 0);
        assertTrue(failures.size() + " of " + count + " bindings fail:\n" + String.join("\n", failures),
            failures.isEmpty());
    }

    /** The binding classes compiled into the package's class directories. */
    private static TreeSet<String> bindingClasses(String pkg) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        // Each classpath entry that holds the package gives one URL. Only plain directories are
        // read; jar URLs are skipped.
        Enumeration<URL> dirs = ClassLoader.getSystemClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            // listFiles returns null for a path that is not a readable directory, which is treated
            // as empty.
            File[] files = new File(url.toURI()).listFiles();
            for (File f : files == null ? new File[0] : files) {
                String n = f.getName();
                // "ActivityLoginBinding.class" becomes "ActivityLoginBinding"; names with '$' are
                // nested classes and are skipped. The TreeSet sorts the names and drops duplicates
                // found in several directories.
                if (n.endsWith("Binding.class") && !n.contains("$")) {
                    names.add(n.substring(0, n.length() - ".class".length()));
                }
            }
        }
        return names;
    }

    /** Inflates unattached into a parent, or, for a merge layout, into the parent it needs. */
    private static ViewBinding inflate(Class<?> cls, LayoutInflater inflater) throws Exception {
        ViewGroup parent = new FrameLayout(inflater.getContext());
        try {
            // Normal bindings have the three-argument inflate and are inflated unattached. A
            // binding for a merge layout has only the two-argument form, which attaches to the
            // parent the merge requires.
            Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
            Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) m.invoke(null, inflater, parent);
        }
    }

    /**
     * Builds "outer <- cause <- root cause" from the chain, using each throwable's toString. The
     * loop stops when a cause is missing or refers to itself.
     */
    private static String rootCause(Throwable e) {
        Throwable t = e;
        StringBuilder sb = new StringBuilder(String.valueOf(e));
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
            sb.append(" <- ").append(t);
        }
        return sb.toString();
    }
}
