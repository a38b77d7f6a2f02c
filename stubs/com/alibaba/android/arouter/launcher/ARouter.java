// Stand-in for ARouter's arouter-api (com.alibaba.android.arouter), whose published code finds routes by
// scanning dex files: only the members this project calls. Routes come from the app's generated tables
// com.alibaba.android.arouter.routes.ARouter$$Root$$app / ARouter$$Group$$<group> / ARouter$$Providers$$app.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    static final String TAG = "ARouter::";
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
    private static final String MODULE = "app";

    private static volatile ARouter instance;
    private static Context context;

    private final Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<String, RouteMeta> providersIndex = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
        IRouteRoot root = newInstance(ROUTES + "Root$$" + MODULE);
        if (root != null) root.loadInto(groupsIndex);
        IProviderGroup group = newInstance(ROUTES + "Providers$$" + MODULE);
        if (group != null) group.loadInto(providersIndex);
    }

    public static void init(Application application) {
        context = application;
        getInstance();
    }

    public static ARouter getInstance() {
        // Throws IllegalStateException, where ARouter throws its InitException with this message.
        if (context == null) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        if (instance == null) {
            synchronized (ARouter.class) {
                if (instance == null) instance = new ARouter();
            }
        }
        return instance;
    }

    public Postcard build(String path) {
        if (path == null || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            throw new IllegalArgumentException(TAG + "Extract the default group failed, the path must be like '/xxx/xxx': " + path);
        }
        return new Postcard(path, path.substring(1, path.indexOf('/', 1)));
    }

    /** Fills target's @Autowired fields through its generated injector; a class without one is skipped. */
    public void inject(Object target) {
        ISyringe syringe = newInstance(target.getClass().getName() + "$$ARouter$$Autowired");
        if (syringe != null) syringe.inject(target);
    }

    /** The provider registered for this interface (found by interface name, else by type), or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(Class<? extends T> service) {
        RouteMeta meta = providersIndex.get(service.getName());
        if (meta == null) {
            // Unlike ARouter's lookup in its provider index, this fallback loads every group and
            // takes any provider route whose destination is assignable to service; with several
            // matches the last one iterated wins.
            for (String group : new java.util.ArrayList<>(groupsIndex.keySet())) loadGroup(group);
            for (RouteMeta m : routes.values()) {
                if (m.getType() == RouteType.PROVIDER && service.isAssignableFrom(m.getDestination())) meta = m;
            }
        }
        if (meta == null) {
            Log.w(TAG, "No provider found for " + service.getName());
            return null;
        }
        return (T) provider(meta.getDestination());
    }

    /** Opens the route: starts an activity, or returns a new fragment or the provider; null for an unknown path. */
    public Object navigation(Context from, Postcard postcard, int requestCode) {
        loadGroup(postcard.getGroup());
        RouteMeta meta = routes.get(postcard.getPath());
        // An unknown path only logs a warning here; ARouter would also call a NavigationCallback's
        // onLost or a registered DegradeService.
        if (meta == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "], in group [" + postcard.getGroup() + "]");
            return null;
        }
        Class<?> destination = meta.getDestination();
        switch (meta.getType()) {
            case ACTIVITY:
                Context current = from == null ? context : from;
                Intent intent = new Intent(current, destination);
                intent.putExtras(postcard.getExtras());
                if (!(current instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Runnable start = () -> {
                    if (requestCode >= 0 && current instanceof Activity) {
                        ((Activity) current).startActivityForResult(intent, requestCode);
                    } else {
                        current.startActivity(intent);
                    }
                };
                if (Looper.myLooper() == Looper.getMainLooper()) start.run();
                else new Handler(Looper.getMainLooper()).post(start);
                return null;
            case FRAGMENT:
                Object fragment = create(destination);
                if (fragment instanceof androidx.fragment.app.Fragment) {
                    ((androidx.fragment.app.Fragment) fragment).setArguments(postcard.getExtras());
                } else if (fragment instanceof android.app.Fragment) {
                    ((android.app.Fragment) fragment).setArguments(postcard.getExtras());
                }
                return fragment;
            case PROVIDER:
                return provider(destination);
            default:
                return null;
        }
    }

    private void loadGroup(String group) {
        Class<? extends IRouteGroup> table = groupsIndex.remove(group);
        if (table != null) ((IRouteGroup) create(table)).loadInto(routes);
    }

    private synchronized IProvider provider(Class<?> type) {
        IProvider provider = providers.get(type);
        if (provider == null) {
            provider = (IProvider) create(type);
            provider.init(context);
            providers.put(type, provider);
        }
        return provider;
    }

    private static Object create(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(TAG + "Cannot create " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(String className) {
        try {
            return (T) create(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
