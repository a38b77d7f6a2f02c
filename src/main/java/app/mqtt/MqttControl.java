/*
 * Owns one Paho MqttClient and drives it from a dedicated HandlerThread, where ReconnectTask runs
 * connect and reposts itself with a growing delay on failure. Once connected, a delayed
 * SubscribeTask subscribes the TopicManager topics at QoS 2. Client callbacks are passed to each
 * registered MqttListener, and any exception a listener throws is ignored. Topic changes are
 * queued as TopicChangeTask on the same handler, so unsubscribe and subscribe run in order with
 * connection work. onDestroy sets destroyed, drops pending reconnects, disconnects and quits the
 * looper, after which the scheduling methods return early.
 */
package app.mqtt;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.LoginInfoStore;
import com.jalnelix.sdk.TopicManager;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import app.log.Logger2;

/**
 * Registered as the client's MqttCallback, so every Paho event arrives here and is then passed to
 * listeners.
 */
public class MqttControl implements MqttCallback, MqttApi {
    /** mqtt服务器端口 */
    private static int port = 1883;
    /** mqtt服务器地址 */
    private static String host = "mqtt.appsdk.example";

    /**
     * Created lazily by connect and reused on later attempts; creation and teardown both happen
     * inside synchronized(this).
     */
    private MqttClient client;
    /**
     * Set to null by onDestroy, and connect returns without connecting when it finds this null.
     */
    private MqttConnectOptions connectOptions;
    private MqttClientPersistence persistence;
    /**
     * Built once in the constructor, so later changes to the login host or port are not picked up
     * by this instance.
     */
    private String serverUri;
    /**
     * While empty, connect re-reads it from LoginInfoStore and retries in 2000 ms instead of
     * creating a client.
     */
    private String clientId = "";//用户订阅的唯一标识

    /**
     * volatile so the flag set by onDestroy on the caller's thread is seen by tasks running on the
     * handler thread.
     */
    volatile boolean destroyed;

    /**
     * addListener rejects duplicates, and callbacks reach listeners in the order they were added.
     */
    private List<MqttListener> listeners = new ArrayList<MqttListener>();
    /** 指定实现超时重连MQTT服务器的线程 */
    Handler handler;

    //以下对象是为实现超时重连而设定的数据
    //连接超时时间
    long connectTimeout = 3000L;
    //重连间隔
    long reconnectDelay = 2000L;
    //时间间隔调整增量
    float backoffFactor = 1.2f;
    /**
     * One shared instance, so handler.removeCallbacks(reconnectTask) cancels pending attempts
     * before another is posted.
     */
    private Runnable reconnectTask = new ReconnectTask(this);

    /**
     * Starts the handler thread, registers the first listener and reads clientId, port and host
     * from LoginInfoStore; no connection is made until reconnectTask runs, for example after
     * scheduleReconnect.
     */
    protected MqttControl( MqttListener listener) {
        HandlerThread handlerThread = new HandlerThread("appsdk.mobile.android.mqtt");
        handlerThread.start();
        this.addListener(listener);

        //在指定线程中执行后续操作
        this.handler = new Handler(handlerThread.getLooper());
        //实例化持久化对象
        
        persistence = new MemoryPersistence();
        
        // 连接参数
        connectOptions = new MqttConnectOptions();
        // The value is in seconds for the broker handshake; connectTimeout separately bounds each
        // blocking client call.
        connectOptions.setConnectionTimeout(15);
        
        // A persistent session lets the broker keep this clientId's subscriptions and queued QoS 1
        // and 2 messages across reconnects.
        connectOptions.setCleanSession(false);
        clientId = LoginInfoStore.getInstance().getSipUsername();
        // port and host are static, so every construction overwrites the values shared by all
        // instances.
        port = Utils.asInt(LoginInfoStore.getInstance()
                .getLoginInfo().getSdkInfo().getMqttPort(), port);
        host = LoginInfoStore.getInstance().getLoginInfo().getSdkInfo().getMqttHost();
        //MQTT服务的TCP连接地址
        serverUri = String.format(Locale.US, "tcp://%s:%d", host, port);

    }

    public static MqttControl create(MqttListener listener) {
        return new MqttControl(listener);
    }

    
    @Override
    public void scheduleReconnect(long event) {
        // Returns before resetting the backoff or posting, so a destroyed instance never
        // reconnects through here.
        if(destroyed) return;
        resetBackoff();
        // event is the delay in milliseconds; the backoff was just reset, so a failure posts its
        // retry after 2000 ms.
        handler.postDelayed(reconnectTask, event);
    }

    /**
     * Runs on the handler thread. With no client it creates one, connects and subscribes after 2
     * s; a disconnected client is reconnected and subscribed at once; an already connected client
     * only gets its callback reset and a subscription after 2 s.
     */
    void connect() {
        //重连时，应当避免重复的连接任务
        handler.removeCallbacks(reconnectTask);
        if(destroyed) return;
        try {
            if (client == null) {
                Logger2.debug("MqttControl", "mqttClient == null");
                if(!TextUtils.isEmpty(clientId)){
                    Logger2.info("MqttControl", "mqtt1 clientId =" + clientId);
                    // Holding the lock keeps onDestroy from clearing persistence, options or
                    // client while the client is being built and connected.
                    synchronized (this) {
                        if(persistence != null) {
                            client = new MqttClient(serverUri, clientId, persistence);
                            // connectTimeout is in milliseconds and grows with each attempt
                            // through increaseBackoff.
                            client.setTimeToWait(connectTimeout);
                            client.setCallback(this);
                            if(connectOptions != null  && client != null){
                                // Blocks until connected; any failure throws and is handled by the
                                // catch blocks below.
                                client.connect(connectOptions);
                                Logger2.debug("MqttControl", "mqttClient1 connect");
                                subscribeLater(2000);
                            }else {
                                return;
                            }
                        } else {
                            return;
                        }

                    }
                    Logger2.debug("MqttControl", "mqttClient1 = null ,push connection success");
                }else {
                    Logger2.debug("MqttControl", "mqtt1 clientId = null");
                    handler.removeCallbacks(reconnectTask);
                    // The retry uses a fixed 2000 ms, not reconnectDelay, while waiting for a user
                    // name.
                    clientId = LoginInfoStore.getInstance().getSipUsername();
                    handler.postDelayed(reconnectTask, 2000);
                    Logger2.debug("MqttControl", "1、push connection failed");
                }
                
            } else {
                Logger2.debug("MqttControl", "mqttClient != null");
                if(!TextUtils.isEmpty(clientId)){
                    Logger2.info("MqttControl", "mqtt2 clientId="+clientId);
                    if(client != null){
                        if(!client.isConnected()){
                            synchronized (this) {
                                if (client != null) {
                                    client.setTimeToWait(connectTimeout);
                                    if(connectOptions != null){
                                        client.connect(connectOptions);
                                        Logger2.debug("MqttControl", "mqttClient2 connect");
                                        // In this path the callback is set after connecting, while
                                        // the new-client path sets it before.
                                        client.setCallback(this);
                                    }else {
                                        return;
                                    }
                                }else {
                                    return;
                                }
                            }
                            // Called directly because this code is already on the handler thread
                            // right after the connect succeeded.
                            subscribeDefaults();
                            Logger2.debug("MqttControl", "mqttClient2 != null ,push connection success");
                        }else {
                            client.setCallback(this);
                            subscribeLater(2000);
                            Logger2.debug("MqttControl", "mqttClient3 != null ,push connection success");
                        }
                    }else {
                        return;
                    }
                }else {
                    Logger2.debug("MqttControl", "mqtt2 clientId = null");
                    Logger2.debug("MqttControl", "2、push connection failed");
                    handler.removeCallbacks(reconnectTask);
                    clientId = LoginInfoStore.getInstance().getSipUsername();
                    handler.postDelayed(reconnectTask, 2000);
                }
                
            }
        } catch (MqttException e) {
            e.printStackTrace();
            Logger2.debug("MqttControl", "3、push connection failed");
            // A retry is queued only while the network is available; otherwise nothing is requeued
            // here.
            if(NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getAppContext())){
                if(!destroyed){//如果已经销毁，就不再重连了
                    handler.removeCallbacks(reconnectTask);
                    // Uses the delay as it stood before this attempt's increaseBackoff, because
                    // the finally block runs after this.
                    handler.postDelayed(reconnectTask, reconnectDelay);
                }
            }
            
        }catch (Throwable e){
            e.printStackTrace();
            Logger2.debug("MqttControl", "3、push connection failed Throwable");
            if(NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getAppContext())){
                if(!destroyed){//如果已经销毁，就不再重连了
                    handler.removeCallbacks(reconnectTask);
                    handler.postDelayed(reconnectTask, reconnectDelay);
                }
            }
        } finally{
            // Runs after every attempt, success or failure and early returns included. After a
            // reset, a first failure posts 2000 ms and raises the delay to 2400, and a second
            // posts 2400 and raises it to 2880.
            increaseBackoff();
        }
        
    }

  //--------------------------------------MqttCallback-----------------------------------
    @Override
    public void connectionLost(Throwable cause) {
        // Reconnects after a fixed 2000 ms when the network is up, and listeners are told either
        // way.
        Logger2.debug("MqttControl", "mqtt connect lost");
        //reconnect
        if(NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getAppContext())){
            handler.removeCallbacks(reconnectTask);
            if(!destroyed){//如果已经销毁，就不再重连了
                handler.postDelayed(reconnectTask, 2000);
            }
        }
        
        for (MqttListener listener : listeners) {
            // Each listener runs in its own try, so one that throws does not stop the rest.
            try{
                listener.connectionLost(cause);
            }catch (Exception e) {
            }
        }
    }


    //订阅默认主题
    void subscribeDefaults() {
        // Does nothing when TopicManager holds no topics; otherwise all of them are subscribed at
        // QoS 2.
        if(!TopicManager.getInstance().isEmpty()){
            String defaults[] = TopicManager.getInstance().getTopics();
            subscribe(defaults, buildQos(defaults));
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        // Paho's deliveryComplete is passed on as the listener's deliverComplete.
        for ( MqttListener listener : listeners ) {
            try {
                listener.deliverComplete(token);
            } catch (Exception e) {
                // do nothing, we don't care
            }
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage msg) {
        Logger2.debug("MqttControl", "new mqtt message " + listeners.size());
        // Every listener sees each message, and exceptions from a listener are ignored.
        for (MqttListener listener : listeners) {
            try {
                listener.messageArrived(topic, msg);
            } catch (Exception e) {
                // do nothing, we don't care
            }
        }
	}

    @Override
    public void onDestroy() {
        // Set first so connect, subscribe and posting code that runs later sees the instance as
        // destroyed.
        destroyed = true;
        Logger2.debug("MqttControl", "mqtt destroy");
        if(reconnectTask != null && handler != null){
            handler.removeCallbacks(reconnectTask);
        }

        synchronized(this){
            if(persistence != null){
                persistence = null;
            }
            if(connectOptions != null){
                connectOptions = null;
            }

            if(client != null){
                // The callback is detached before disconnecting, so no further messages or losses
                // reach the listeners.
                client.setCallback(null);
                if(client.isConnected()){
                    try {
                        disconnectClient(client);
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
                client = null;
            }
        }
        if(handler != null){
            // Quitting the looper discards tasks still queued, such as SubscribeTask or
            // TopicChangeTask.
            handler.getLooper().quit();
        }
        
    }

    @Override
    public boolean publish(String topic, MqttMessage msg) {
    	if(client != null && client.isConnected()){
            Logger2.debug("MqttControl", "publish message qos: " + msg.getQos());
            try {
                client.publish(topic, msg);
                return true;
            } catch (MqttException e) { 
                e.printStackTrace();
            }
    	}
    	return false;
    }

    void resetBackoff() {
        connectTimeout = 3000L;
        reconnectDelay = 2000L;
    }
    
    /**
     * Multiplies both values by 1.2 and clamps them, and the result is cut back to a whole long.
     * connectTimeout goes 3000, 3600, 4320, 5184, 6220, 7464, 8956 and then caps at 10000;
     * reconnectDelay goes 2000, 2400, 2880, 3456 and so on up to 10000.
     */
    void increaseBackoff() {
        connectTimeout *= backoffFactor;
        if(connectTimeout > 10000L){
        	connectTimeout = 10000L;
        }else if(connectTimeout < 3000L){
            connectTimeout = 3000L;
        }
        reconnectDelay *= backoffFactor;
        if(reconnectDelay > 10000L){
            reconnectDelay = 10000L;
        }else if(reconnectDelay < 2000L){
            reconnectDelay = 2000L;
        }
    }

    /**
     * Needs only a non-null client, not a connected one; a MqttException gives false.
     */
    public boolean unsubscribe(String[] topics) {
        Logger2.debug("MqttControl", "unsubscribe: topics.size = "
                + (topics != null ? topics.length : 0));
        // The full topic list is logged only when debugEnabled is set.
        if(Logger2.debugEnabled) {
            Logger2.info("MqttControl", Arrays.toString(topics));
        }
        //清除之前订阅的主题
        if(client != null){
            try {
                client.unsubscribe(topics);
                return true;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Every topic gets QoS 2, exactly once; a null array throws NullPointerException.
     */
    public int[] buildQos(String[] topics) {
        int[] qoses = new int[topics.length];
        for(int i = 0;i < topics.length; i++) {
            qoses[i] = 2;
        }
        return qoses;
    }

    /**
     * topics and qos are paired by index; it needs a connected client and a live instance, and any
     * exception gives false.
     */
    public boolean subscribe(String[] topics, int[] qos){
        Logger2.debug("MqttControl", "subscribe: topics.size = "
                + (topics != null ? topics.length : 0));
        if(Logger2.debugEnabled) {
            Logger2.info("MqttControl", Arrays.toString(topics));
        }
        if(client != null && client.isConnected() && !destroyed){
            try {
				client.subscribe(topics, qos);
				return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    public void post(Runnable task) {
        // After destroy the task is dropped instead of being queued on a stopped looper.
        if(destroyed) return;
        if(handler != null && handler.getLooper() != null){
            handler.post(task);
        }
    }



    static boolean isEmpty(Object[] objs) {
        return objs == null || objs.length == 0;
    }

    /**
     * Tries a graceful disconnect with a 3000 ms quiesce time, then falls back to a forcible
     * disconnect whose errors are ignored.
     */
    private void disconnectClient(MqttClient client) throws MqttException{
        if(client == null) return;
        try{
            client.disconnect(3000);
        }catch (Exception e) {
            e.printStackTrace();
            try{
                client.disconnectForcibly(3000);
            }catch (Throwable e1) {
            }
        }
    }

    @Override
    public void addListener(MqttListener listener) {
        // Duplicates are found with equals, so registering the same listener twice has no effect.
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }
    
    @Override
    public void removeListener(MqttListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onTopicsChanged(String[] newTopics,String[] oldTopics) {
        updateTopics(newTopics,oldTopics);
    }

    void subscribeLater(long time) {
        // The SubscribeTask posted here subscribes TopicManager's current topics when it runs, not
        // the topics present now.
        if(handler == null || destroyed) return;
        handler.postDelayed(new SubscribeTask(this), time);
    }

    public boolean subscribeTopics(String[] topics) {
        return subscribe(topics, buildQos(topics));
    }

    /**
     * 在处理线程中取消订阅 oldTopics，再订阅 newTopics
     * @param newTopics
     * @param oldTopics
     */
    public void updateTopics(String[] newTopics,String[] oldTopics){
        // When both arrays are null or empty, no task is posted.
        if(isEmpty(oldTopics) && isEmpty(newTopics)){
            return;
        }
        post(new TopicChangeTask(this, oldTopics, newTopics));
    }

}
