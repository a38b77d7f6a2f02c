// Stand-in for the native SIP/media engine (libsipengine.so behind com.valsaza.voip.sipenginev2.impl), which cannot
// load on a JVM: Robolectric shadows of the impl classes' native methods, registered in src/test/resources/
// robolectric.properties (shadows=..., instrumentedPackages=com.valsaza.voip). The engine's state is kept here in Java;
// DoorServer is the SIP server (registration checks the account's SIP number and password, the door stations answer).
// Only the native methods the app's call path needs; the others keep Robolectric's default (nothing, 0, null).
// Remote events (registration result, the door picking up) are delivered by RunEventLoop, as the native engine does;
// a local hang-up reports its state at once.
package com.galvivik.xinghe.standin;

import android.content.Context;

import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.CallStateEventListener;
import com.valsaza.voip.sipenginev2.RegistrationEventListener;
import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.SipEngineFactory;
import com.valsaza.voip.sipenginev2.impl.CallImpl;
import com.valsaza.voip.sipenginev2.impl.CallManagerImpl;
import com.valsaza.voip.sipenginev2.impl.ConfigImpl;
import com.valsaza.voip.sipenginev2.impl.RegistrationManagerImpl;
import com.valsaza.voip.sipenginev2.impl.SipEngineImpl;
import com.valsaza.voip.sipenginev2.impl.SipProfileImpl;
import com.valsaza.voip.sipenginev2.impl.SipProfileManagerImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * All engine state sits in static maps keyed by handles from one shared counter, so engine,
 * profile, config and call handles never collide; each manager getter returns the engine's own
 * handle. The outcomes of registration and of a call are decided against DoorServer when they are
 * requested, but they are queued on the engine. Listeners, ProfileIsRegistered and a call's
 * Answered or Rejected state see them only when RunEventLoop drains that queue. MakeDeRegister,
 * Hangup and Reject change state at once.
 */
public final class SipEngineStandIn {
    private static final AtomicLong next = new AtomicLong(1);
    private static final Map<Long, Engine> engines = new ConcurrentHashMap<>();
    /** Engine-side profiles and configs: their fields as last saved. */
    private static final Map<Long, Map<String, Object>> saved = new ConcurrentHashMap<>();
    private static final Map<Long, Long> configs = new ConcurrentHashMap<>();   // engine -> its config
    private static final Map<Long, Calling> calls = new ConcurrentHashMap<>();

    /** One engine; its call, registration, profile and media managers share its pointer. */
    static final class Engine {
        volatile CallStateEventListener callObserver;
        volatile RegistrationEventListener registrationObserver;
        final Map<String, Long> profiles = new ConcurrentHashMap<>();   // username -> profile
        final Set<Long> registered = ConcurrentHashMap.newKeySet();
        final Queue<Runnable> events = new ConcurrentLinkedQueue<>();
    }

    static final class Calling {
        final long engine, profile;
        final String from, to;
        final boolean video;
        volatile CallState state = CallState.NewCall;
        volatile int error;
        Calling(long engine, long profile, String from, String to, boolean video) {
            this.engine = engine; this.profile = profile; this.from = from; this.to = to; this.video = video;
        }
    }

    private SipEngineStandIn() {}

    /** The public fields of a Config or SipProfile (not Robolectric's __robo_data__). */
    private static Map<String, Object> fields(Object o) {
        Map<String, Object> m = new HashMap<>();
        try {
            for (Field f : o.getClass().getFields())
                if (!Modifier.isStatic(f.getModifiers()) && !f.getName().startsWith("__")) m.put(f.getName(), f.get(o));
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        return m;
    }

    private static void load(long p, Object o) {
        Map<String, Object> m = saved.get(p);
        if (m == null) return;
        try {
            for (Field f : o.getClass().getFields()) if (m.containsKey(f.getName())) f.set(o, m.get(f.getName()));
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    private static String username(long profile) {
        Map<String, Object> m = saved.get(profile);
        return m == null ? "" : String.valueOf(m.get("username"));
    }

    private static void register(long p, long profile) {
        Engine e = engines.get(p);
        if (e == null) return;
        Map<String, Object> m = saved.getOrDefault(profile, Map.of());
        DoorServer server = DoorServer.running;
        boolean ok = server != null && server.sipRegister(username(profile), String.valueOf(m.get("password")));
        e.events.add(() -> {
            RegistrationEventListener l = e.registrationObserver;
            if (ok) e.registered.add(profile); else e.registered.remove(profile);
            if (l == null) return;
            if (ok) l.OnRegistrationSuccess(new SipProfileImpl(profile));
            else l.OnRegistrationFailed(new SipProfileImpl(profile), 403, "Forbidden");
        });
    }

    private static void report(long call, CallState state) {
        Calling c = calls.get(call);
        Engine e = engines.get(c.engine);
        CallStateEventListener l = e == null ? null : e.callObserver;
        if (l != null) l.OnCallStateChange(call, state.IntgerValue());
    }

    /** A local hang-up or reject: the door is told, the state is reported at once. */
    private static void end(long call, CallState state, int code) {
        Calling c = calls.get(call);
        if (c == null || c.state == CallState.Hangup || c.state == CallState.Rejected || c.state == CallState.Failed) return;
        c.state = state;
        c.error = code;
        DoorServer server = DoorServer.running;
        if (server != null) server.sipHangup(c.from, c.to);
        report(call, state);
    }

    /** Nothing to load: the shadows below are the engine. */
    @Implements(SipEngineFactory.class)
    public static class ShadowSipEngineFactory {
        @Implementation
        protected SipEngine CreateSipEngine(Context context) {
            return new SipEngineImpl(context);
        }
    }

    @Implements(SipEngineImpl.class)
    public static class ShadowSipEngineImpl {
        @Implementation
        protected long Initialize(Context context) {
            long p = next.getAndIncrement();
            engines.put(p, new Engine());
            return p;
        }

        @Implementation
        protected long GetCallManager(long p) { return p; }

        @Implementation
        protected long GetRegistrationManager(long p) { return p; }

        @Implementation
        protected long GetSipProfileManager(long p) { return p; }

        @Implementation
        protected long GetMediaEngine(long p) { return p; }

        /** Also before Initialize (pointer 0): the defaults the engine starts with. */
        @Implementation
        protected long GetDefaultConfig(long p) {
            return configs.computeIfAbsent(p, k -> next.getAndIncrement());
        }

        @Implementation
        protected boolean RunEventLoop(long p) {
            Engine e = engines.get(p);
            for (Runnable r; e != null && (r = e.events.poll()) != null; ) r.run();
            return e != null;
        }

        @Implementation
        protected boolean Terminate(long p) {
            return engines.remove(p) != null;
        }
    }

    @Implements(ConfigImpl.class)
    public static class ShadowConfigImpl {
        @RealObject ConfigImpl real;

        @Implementation
        protected void Load(long p) { load(p, real); }

        @Implementation
        protected void Save(long p) { saved.put(p, fields(real)); }
    }

    @Implements(SipProfileImpl.class)
    public static class ShadowSipProfileImpl {
        @RealObject SipProfileImpl real;

        @Implementation
        protected void Load(long p) { load(p, real); }

        @Implementation
        protected void Save(long p) { saved.put(p, fields(real)); }
    }

    @Implements(SipProfileManagerImpl.class)
    public static class ShadowSipProfileManagerImpl {
        @Implementation
        protected long createSipProfile(long p, String username) {
            Engine e = engines.get(p);
            if (e == null) return 0;
            long profile = next.getAndIncrement();
            saved.put(profile, new HashMap<>(Map.of("username", username)));
            e.profiles.put(username, profile);
            return profile;
        }

        @Implementation
        protected long selectSipProfile(long p, String username) {
            Engine e = engines.get(p);
            return e == null ? 0 : e.profiles.getOrDefault(username, 0L);
        }

        @Implementation
        protected void deleteSipProfile(long p, long profile) {
            Engine e = engines.get(p);
            if (e != null) e.profiles.values().remove(profile);
        }
    }

    @Implements(RegistrationManagerImpl.class)
    public static class ShadowRegistrationManagerImpl {
        @Implementation
        protected void RegisterRegistrationObserver(long p, RegistrationEventListener listener) {
            Engine e = engines.get(p);
            if (e != null) e.registrationObserver = listener;
        }

        @Implementation
        protected void DeRegisterRegistrationObserver(long p) { RegisterRegistrationObserver(p, null); }

        @Implementation
        protected void MakeRegister(long p, long profile) { register(p, profile); }

        @Implementation
        protected void RefreshRegistration(long p, long profile) { register(p, profile); }

        @Implementation
        protected void MakeDeRegister(long p, long profile) {
            Engine e = engines.get(p);
            if (e == null || !e.registered.remove(profile)) return;
            e.events.add(() -> {
                RegistrationEventListener l = e.registrationObserver;
                if (l != null) l.OnRegistrationCleared(new SipProfileImpl(profile));
            });
        }

        @Implementation
        protected boolean ProfileIsRegistered(long p, long profile) {
            Engine e = engines.get(p);
            return e != null && e.registered.contains(profile);
        }
    }

    @Implements(CallManagerImpl.class)
    public static class ShadowCallManagerImpl {
        @Implementation
        protected void RegisterCallStateObserver(long p, CallStateEventListener listener) {
            Engine e = engines.get(p);
            if (e != null) e.callObserver = listener;
        }

        @Implementation
        protected void DeRegisterCallStateObserver(long p) { RegisterCallStateObserver(p, null); }

        /** Calls the number through DoorServer: the state goes NewCall, then Answered (with its media) or Rejected. */
        @Implementation
        protected long MakeCall(long p, long profile, String number, String deviceType, boolean enableVoice, boolean enableVideo, boolean enableData) {
            Engine e = engines.get(p);
            if (e == null || !e.registered.contains(profile)) return 0;
            long call = next.getAndIncrement();
            Calling c = new Calling(p, profile, username(profile), number, enableVideo);
            calls.put(call, c);
            e.events.add(() -> report(call, CallState.NewCall));
            DoorServer server = DoorServer.running;
            boolean answered = server != null && server.sipCall(c.from, number);
            e.events.add(() -> {
                if (c.state != CallState.NewCall) return;   // hung up meanwhile
                c.state = answered ? CallState.Answered : CallState.Rejected;
                c.error = answered ? 200 : 404;
                report(call, c.state);
                if (!answered || e.callObserver == null) return;
                e.callObserver.OnMediaStreamReady(call, StreamType.AudioStream.IntgerValue());
                if (c.video) e.callObserver.OnMediaStreamReady(call, StreamType.VideoStream.IntgerValue());
            });
            return call;
        }

        @Implementation
        protected long[] GetCalls(long p) {
            ArrayList<Long> live = new ArrayList<>();
            calls.forEach((id, c) -> {
                if (c.engine == p && (c.state == CallState.NewCall || c.state == CallState.Answered)) live.add(id);
            });
            return live.stream().mapToLong(Long::longValue).toArray();
        }
    }

    @Implements(CallImpl.class)
    public static class ShadowCallImpl {
        @Implementation
        protected int GetCallState(long p) {
            Calling c = calls.get(p);
            return (c == null ? CallState.Unknown : c.state).IntgerValue();
        }

        @Implementation
        protected String GetCallerId(long p) { Calling c = calls.get(p); return c == null ? "" : c.to; }

        @Implementation
        protected String GetUniqueId(long p) { return String.valueOf(p); }

        @Implementation
        protected int GetErrorCode(long p) { Calling c = calls.get(p); return c == null ? 0 : c.error; }

        @Implementation
        protected long GetProfile(long p) { Calling c = calls.get(p); return c == null ? 0 : c.profile; }

        @Implementation
        protected boolean GetSupportVideo(long p) { Calling c = calls.get(p); return c != null && c.video; }

        @Implementation
        protected long GetMediaStream(long p) { return p; }

        @Implementation
        protected int Hangup(long p) { end(p, CallState.Hangup, 0); return 0; }

        @Implementation
        protected void Reject(long p, int statusCode, String reason) { end(p, CallState.Rejected, statusCode); }
    }
}
