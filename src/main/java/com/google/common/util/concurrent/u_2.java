/*
 * Bundles many deferred actions into one Runnable: the kind chosen at construction picks a branch
 * of run, and context and target carry the two objects that branch casts and works on. Branches
 * hand a finished future's outcome to a callback, run a routing interceptor chain under a timeout,
 * complete a task source from a Callable, accept and serve local proxy sockets, drain a coroutine
 * dispatcher's queue, commit a list diff, and merge cast status reports into client or controller
 * state. Kind 7 creates a kind 6 instance for each accepted socket, and kind 11 can dispatch
 * itself again, so one object may run more than once. Kind 22 and the default branch meet through
 * the signInDone, accountAccessor and scopes fields of a shared ServiceConnectionState.
 */
package com.google.common.util.concurrent;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.Window;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.recyclerview.widget.DiffUtil;

import apimanager.ApiClientConnection;
import apimanager.ApiKey;
import apimanager.ApiManager;
import apimanager.SignInCoordinator;

import castinternal.CastDeviceController;
import castinternal.CastUtils;

import castsession.CastClient;
import castsession.CastClientListener;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.cast.zzav;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

import common.AccountAccessor;
import common.AccountAccessorStub;
import common.BinderProxy;
import common.Checks;

import completion.CompletionSource;

import connection.ServiceConnectionState;

import coroutinecontext.DefaultContext;

import diff.AdapterDiffer;
import diff.DiffTask;

import errors.RoutingException;

import events.EventDispatcher;
import events.PendingEvent;

import failureaccess.FailureAccessible;

import futures.FutureValues;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import proxycache.ProxyCacheException;
import proxycache.ProxyLog;
import proxycache.ProxyRequest;
import proxycache.ProxyServer;
import proxycache.ProxyUtils;

import render.RenderView;
import render.SurfaceListener;

import renderer.RenderHolder;

import routing.InterceptorRegistry;
import routing.MultiPurposeCallback;

import structures.LinkedEntry;

import sync.InterceptorLatch;

import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskListenerEntry;
import tasks.TaskResult;

import taskstate.TaskState;

import text.ToStringBuilder;

/**
 * Runnable whose behaviour is selected by {@code kind}.
 */
public final class u_2 implements Runnable {
    /**
     * Chooses the branch of run and of toString; any value outside 0 to 22 takes the default
     * sign-in branch.
     */
    public final int kind;
    /**
     * First operand of the chosen branch; its type depends on kind, and each branch casts it
     * without checking.
     */
    public final Object context;
    /**
     * Second operand; not final because kind 11 replaces it with the next queued task before
     * running again.
     */
    public Object target;

    // flag is not used; it only gives this constructor its own signature
    public u_2(int i, Object context, Object target, boolean flag) {
        this.kind = i;
        this.context = context;
        this.target = target;
    }

    /**
     * Kind comes last here, and the first argument goes to target, so for kind 0 target is the
     * future and context is the callback.
     */
    public u_2(Object future, Object callback, int i) {
        this.kind = i;
        this.target = future;
        this.context = callback;
    }

    /**
     * Kind 2 owns its own fresh queue in target, which run polls for the event to deliver.
     */
    public u_2(EventDispatcher dispatcher) {
        this.kind = 2;
        this.context = dispatcher;
        this.target = new LinkedEntry(5, false);
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object context = this.context;
        Object target = this.target;
        switch (i) {
            case 0: {
                a0_2 future = (a0_2) target;
                // A future that exposes its failure directly lets a failed result reach the
                // callback without going through getDone.
                boolean fastPath = future instanceof FailureAccessible;
                t_2 callback = (t_2) context;
                if (fastPath) {
                    Throwable failure = ((FailureAccessible) future).tryInternalFastPathGetFailure();
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    value = FutureValues.getDone(future);
                } catch (ExecutionException cause) {
                    // The wrapper is unwrapped so the callback sees the failure the future itself
                    // recorded.
                    callback.onFailure(cause.getCause());
                    return;
                } catch (Throwable error) {
                    // Any other throwable from getDone is passed on unchanged, so the callback
                    // gets exactly one of onFailure or onSuccess.
                    callback.onFailure(error);
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            case 1: {
                InterceptorCallback interceptorCallback = (InterceptorCallback) context;

                // The latch starts at the number of registered interceptors; only the first is
                // started here, with index 0 passed in its callback.
                InterceptorLatch latch = new InterceptorLatch(InterceptorRegistry.interceptors.size());
                try {
                    ArrayList interceptors = InterceptorRegistry.interceptors;
                    Postcard postcard = (Postcard) target;
                    int size = interceptors.size();
                    if (size > 0) {
                        ((IInterceptor) interceptors.get(0)).process(postcard, new MultiPurposeCallback(0, latch, 0, postcard));
                    }
                    // The wait is bounded by the postcard's timeout, read as seconds.
                    latch.await((long) postcard.getTimeout(), TimeUnit.SECONDS);
                    // A count still above zero means the interceptors did not all finish within
                    // the timeout.
                    if (latch.getCount() > 0) {
                        interceptorCallback.onInterrupt(new RoutingException("The interceptor processing timed out."));
                        return;
                    } else if (postcard.getTag() != null) {
                        interceptorCallback.onInterrupt((Throwable) postcard.getTag());
                        return;
                    } else {
                        interceptorCallback.onContinue(postcard);
                        return;
                    }

                } catch (Exception e) {
                    // Any exception raised while waiting or processing ends routing through
                    // onInterrupt, so onContinue is skipped.
                    interceptorCallback.onInterrupt(e);
                    return;
                }
            }
            case 2: {
                // Each run takes one event from the queue; an empty queue is an error rather than
                // a quiet no-op.
                PendingEvent pendingEvent = ((LinkedEntry) target).poll();
                if (pendingEvent == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventDispatcher) context).deliver(pendingEvent);
                return;
            }
            case 3:
                try {
                    // Applies the soft input mode held as an Integer in context; a missing window
                    // is skipped.
                    Window window = ((Activity) target).getWindow();
                    if (window != null) {
                        window.setSoftInputMode((Integer) context);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    // Any failure, including a context that is not an Integer, is swallowed so the
                    // caller never sees it.
                    return;
                }
            case 4:
                ((com.google.android.gms.internal.cast.p_2) target).j((MediaRouteSelector) context);
                return;
            case 5:

                // Exceptions from the callable make the source fail with them as the cause; Errors
                // are not caught and leave run.
                try {
                    Callable callable = (Callable) context;
                    CompletionSource source = (CompletionSource) target;
                    // The callable runs outside the lock, so only storing the result is
                    // synchronized.
                    Object result = callable.call();
                    TaskState state = source.state;
                    synchronized (state.lock) {
                        // The first completion wins; if the state is already completed the new
                        // result is dropped.
                        if (!state.completed) {
                            state.completed = true;
                            state.result = result;
                            // Threads waiting on the lock are woken before completion listeners
                            // are notified.
                            state.lock.notifyAll();
                            state.notifyCompleted();
                        }
                    }
                    return;
                } catch (Exception e) {
                    ((CompletionSource) target).fail(e);
                    return;
                }
            case 6: {
                Socket socket = (Socket) target;
                ProxyServer server = (ProxyServer) context;
                try {
                    // One request is read from the socket, and its decoded URI chooses between a
                    // ping reply and the clients registered for that URL.
                    ProxyRequest request = ProxyRequest.read(socket.getInputStream());
                    String url = ProxyUtils.decode(request.uri);
                    if ("ping".equals(url)) {
                        MultiPurposeCallback.respondToPing(socket);
                    } else {
                        server.getClients(url).handle(request, socket);
                    }
                } catch (SocketException e) {
                    // ignored: the socket is closed below
                } catch (ProxyCacheException e) {
                    // The cause is wrapped so the logged message has a common prefix; an empty
                    // message is not logged.
                    String message = new ProxyCacheException("Error processing request", e).getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        Log.e("HttpProxyCacheServer error", message);
                    }
                } catch (IOException e) {
                    String message = new ProxyCacheException("Error processing request", e).getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        Log.e("HttpProxyCacheServer error", message);
                    }
                } finally {
                    // The socket is closed on every outcome, including a SocketException, and the
                    // open connection count is logged afterwards.
                    ProxyServer.closeSocket(socket);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Opened connections: ");
                    sb.append(server.openedConnections());
                    ProxyLog.debug(sb.toString());
                }
                return;
            }
            // The latch is counted down before accepting, so a thread waiting on it resumes as
            // soon as the accept loop begins.
            case 7: {
                ((CountDownLatch) target).countDown();
                ProxyServer server = (ProxyServer) context;
                try {
                    // Each accepted socket is handed to the socket executor as a kind 6 task, so
                    // serving one request never holds up the next accept.
                    while (!Thread.currentThread().isInterrupted()) {
                        Socket accepted = ((ServerSocket) server.serverSocket).accept();
                        ((ExecutorService) server.socketExecutor).submit(new u_2(6, server, accepted, false));
                    }
                } catch (IOException e) {
                    // An IOException from accept ends the loop and this branch, so no more
                    // connections are taken.
                    String message = new ProxyCacheException("Error during waiting connection", e).getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        Log.e("HttpProxyCacheServer error", message);
                    }
                }
                return;
            }
            case 8:
                io.reactivex.rxjava3.internal.operators.observable.g_2 source =
                        (io.reactivex.rxjava3.internal.operators.observable.g_2) context;
                source.a.a((io.reactivex.rxjava3.internal.operators.observable.f_2) target);
                return;
            case 9: {
                ((io.reactivex.rxjava3.internal.schedulers.r_2) target).d = true;
                ((io.reactivex.rxjava3.internal.schedulers.s_2) context).a
                        .remove((io.reactivex.rxjava3.internal.schedulers.r_2) target);
                return;
            }
            case 10:
                ((kotlinx.coroutines.f_2) target).z((kotlinx.coroutines.android.d_2) context);
                return;
            case 11: {
                // runs queued tasks; after 16 in a row it hands itself back to the dispatcher when that is needed
                int runs = 0;
                kotlinx.coroutines.internal.h_2 dispatcher;
                kotlinx.coroutines.r_2 baseDispatcher;
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable error) {
                        // A throwing task is reported with DefaultContext and does not stop the
                        // tasks queued behind it.
                        kotlinx.coroutines.x_2.j(DefaultContext.INSTANCE, error);
                    }
                    dispatcher = (kotlinx.coroutines.internal.h_2) context;
                    // A null from q means the queue is empty, and the loop ends without
                    // dispatching itself again.
                    Runnable next = dispatcher.q();
                    if (next == null) {
                        return;
                    }
                    // The next task is stored before any yield, so when this object is dispatched
                    // again it starts with that task.
                    this.target = next;
                    // From zero, the counter reaches 16 after the sixteenth task has run and the
                    // seventeenth is fetched, so at most 16 run before the first check; runs is
                    // never reset, so every later task is checked too.
                    if (++runs < 16) {
                        continue;
                    }
                    baseDispatcher = dispatcher.a;
                    // Only if the base dispatcher needs a dispatch does this object leave the loop
                    // and submit itself to it; otherwise draining goes on here.
                    if (baseDispatcher.isDispatchNeeded(dispatcher)) {
                        break;
                    }
                }
                baseDispatcher.dispatch(dispatcher, this);
                return;
            }

            case 12: {
                DiffTask task = (DiffTask) target;
                AdapterDiffer differ = task.differ;
                // A result whose generation no longer matches the differ's is stale, so it is
                // dropped and nothing is committed.
                if (differ.generation == task.generation) {
                    BaseQuickAdapter baseQuickAdapter = differ.adapter;
                    baseQuickAdapter.getData();
                    // The new list is set before updates are dispatched, so callbacks fired by
                    // dispatchUpdatesTo read the new data.
                    baseQuickAdapter.setData$com_github_CymChad_brvah(task.newList);
                    DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) context;
                    diffResult.dispatchUpdatesTo(differ.updateCallback);
                    differ.onListCommitted(task.commitCallback);
                    return;
                }

                return;
            }
            case 13: {
                RenderView renderView = ((RenderHolder) context).renderView;
                // The surface is forwarded only when both the render view and its listener exist;
                // otherwise nothing happens.
                if (renderView != null) {
                    SurfaceListener surfaceListener = ((GSYVideoGLView) renderView).f;
                    if (surfaceListener != null) {
                        surfaceListener.onSurfaceAvailable((Surface) target);
                        return;
                    }
                    return;
                }
                return;
            }
            case 14: {
                CastClient client = ((CastClientListener) target).client;
                String applicationStatus = ((zza) context).a;
                boolean changed;
                // The stored status changes only when the reported one differs, with
                // CastUtils.areEqual used for the comparison.
                if (!CastUtils.areEqual(applicationStatus, client.applicationStatus)) {
                    client.applicationStatus = applicationStatus;
                    changed = true;
                } else {
                    changed = false;
                }
                CastClient.LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", Boolean.valueOf(changed), Boolean.valueOf(client.firstApplicationStatusUpdate));
                com.google.android.gms.internal.cast.b0_2 castListener = client.castListener;
                // The first update always notifies a present listener, even when the status
                // matches the stored value.
                if (castListener != null && (changed || client.firstApplicationStatusUpdate)) {
                    castListener.d();
                }
                // Cleared after the first report, so later reports notify only on a real change.
                client.firstApplicationStatusUpdate = false;
                return;
            }
            case 15: {
                CastClient client = ((CastClientListener) target).client;
                zzab deviceStatus = (zzab) context;
                ApplicationMetadata metadata = deviceStatus.d;
                // Metadata that differs from the stored copy is saved and passed to the listener's
                // c method.
                boolean sameMetadata = CastUtils.areEqual(metadata, client.applicationMetadata);
                com.google.android.gms.internal.cast.b0_2 castListener = client.castListener;
                if (!sameMetadata) {
                    client.applicationMetadata = metadata;
                    castListener.c(metadata);
                }
                double volume = deviceStatus.a;
                boolean volumeChanged = false;
                // A NaN volume leaves the stored value alone; others count only if they differ by
                // more than 1e-7, so from 0.5 a report of 0.50000005 is ignored while 0.5000002 is
                // taken.
                if (!Double.isNaN(volume)) {
                    if (Math.abs(volume - client.volume) > 1.0E-7d) {
                        client.volume = volume;
                        volumeChanged = true;
                    }
                }
                boolean muted = deviceStatus.b;
                // A change in mute state also counts as a volume change for the g notification.
                if (muted != client.muted) {
                    client.muted = muted;
                    volumeChanged = true;
                }
                CastClient.LOG.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(volumeChanged), Boolean.valueOf(client.firstDeviceStatusUpdate));
                if (castListener != null && (volumeChanged || client.firstDeviceStatusUpdate)) {
                    castListener.g();
                }
                Double.isNaN(deviceStatus.g);
                int activeInput = deviceStatus.c;
                // As with volume, the listener gets the active input value when it changed or on
                // the first device report.
                boolean activeInputChanged = activeInput != client.activeInputState;
                if (activeInputChanged) {
                    client.activeInputState = activeInput;
                }
                CastClient.LOG.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(activeInputChanged), Boolean.valueOf(client.firstDeviceStatusUpdate));
                if (castListener != null && (activeInputChanged || client.firstDeviceStatusUpdate)) {
                    castListener.a(client.activeInputState);
                }
                int standby = deviceStatus.e;
                // Standby state follows the same rule: it is stored when changed and sent to f
                // when changed or on the first report.
                boolean standbyChanged = standby != client.standbyState;
                if (standbyChanged) {
                    client.standbyState = standby;
                }
                CastClient.LOG.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(standbyChanged), Boolean.valueOf(client.firstDeviceStatusUpdate));
                if (castListener != null && (standbyChanged || client.firstDeviceStatusUpdate)) {
                    castListener.f(client.standbyState);
                }
                zzav deviceSettings = deviceStatus.f;
                // Device settings are stored when they differ but trigger no listener call.
                if (!CastUtils.areEqual(client.deviceSettings, deviceSettings)) {
                    client.deviceSettings = deviceSettings;
                }
                // Cleared only after every field has been checked, so all notifications of the
                // first report see it set.
                client.firstDeviceStatusUpdate = false;
                return;
            }
            case 16:
                kotlin.coroutines.intrinsics.f_2.b((retrofit2.y_2) target)
                        .resumeWith(com.bumptech.glide.e_2.b((Throwable) context));
                return;
            case 17:
                // Each listener is called while holding the entry's lock.
                synchronized (((TaskListenerEntry) context).lock) {
                    ((CompleteListener) ((TaskListenerEntry) context).listener).onComplete((TaskResult) target);
                }
                return;
            case 18:
                synchronized (((TaskListenerEntry) context).lock) {
                    FailureListener failureListener = (FailureListener) ((TaskListenerEntry) context).listener;
                    Exception exception = ((TaskResult) target).getException();
                    // A failure listener requires a non-null exception; the check runs before
                    // onFailure is called.
                    Checks.checkNotNull(exception);
                    failureListener.onFailure(exception);
                }
                return;
            case 19:
                synchronized (((TaskListenerEntry) context).lock) {
                    ((SuccessListener) ((TaskListenerEntry) context).listener).onSuccess(((TaskResult) target).getResult());
                }
                return;
            case 20: {
                // Same merge as kind 15, applied to a CastDeviceController's fields and logged
                // through its logger.
                CastDeviceController controller = (CastDeviceController) target;
                com.google.android.gms.internal.cast.b0_2 castListener = controller.castListener;
                zzab deviceStatus = (zzab) context;
                ApplicationMetadata metadata = deviceStatus.d;
                boolean sameMetadata = CastUtils.areEqual(metadata, controller.applicationMetadata);
                if (!sameMetadata) {
                    controller.applicationMetadata = metadata;
                    castListener.c(metadata);
                }
                double volume = deviceStatus.a;
                boolean volumeChanged = false;
                if (!Double.isNaN(volume)) {
                    if (Math.abs(volume - controller.volume) > 1.0E-7d) {
                        controller.volume = volume;
                        volumeChanged = true;
                    }
                }
                boolean muted = deviceStatus.b;
                if (muted != controller.muted) {
                    controller.muted = muted;
                    volumeChanged = true;
                }
                Double.isNaN(deviceStatus.g);

                CastDeviceController.LOG.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(volumeChanged), Boolean.valueOf(controller.firstDeviceStatusUpdate));
                if (castListener != null && (volumeChanged || controller.firstDeviceStatusUpdate)) {
                    castListener.g();
                }

                int activeInput = deviceStatus.c;
                boolean activeInputChanged = activeInput != controller.activeInputState;
                if (activeInputChanged) {
                    controller.activeInputState = activeInput;
                }

                CastDeviceController.LOG.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(activeInputChanged), Boolean.valueOf(controller.firstDeviceStatusUpdate));
                if (castListener != null && (activeInputChanged || controller.firstDeviceStatusUpdate)) {
                    castListener.a(controller.activeInputState);
                }

                int standby = deviceStatus.e;
                boolean standbyChanged = standby != controller.standbyState;
                if (standbyChanged) {
                    controller.standbyState = standby;
                }

                CastDeviceController.LOG.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(standbyChanged), Boolean.valueOf(controller.firstDeviceStatusUpdate));
                if (castListener != null && (standbyChanged || controller.firstDeviceStatusUpdate)) {
                    castListener.f(controller.standbyState);
                }

                zzav deviceSettings = deviceStatus.f;
                if (!CastUtils.areEqual(controller.deviceSettings, deviceSettings)) {
                    controller.deviceSettings = deviceSettings;
                }

                controller.firstDeviceStatusUpdate = false;
                return;
            }
            case 21: {
                // Same rule as kind 14, applied to a CastDeviceController: notify on change or on
                // the first status report.
                String applicationStatus = ((zza) context).a;
                CastDeviceController controller = (CastDeviceController) target;
                boolean changed;
                if (!CastUtils.areEqual(applicationStatus, controller.applicationStatus)) {
                    controller.applicationStatus = applicationStatus;
                    changed = true;
                } else {
                    changed = false;
                }

                CastDeviceController.LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", Boolean.valueOf(changed), Boolean.valueOf(controller.firstApplicationStatusUpdate));
                com.google.android.gms.internal.cast.b0_2 castListener = controller.castListener;
                if (castListener != null && (changed || controller.firstApplicationStatusUpdate)) {
                    castListener.d();
                }

                controller.firstApplicationStatusUpdate = false;
                return;
            }
            case 22: {
                ServiceConnectionState state = (ServiceConnectionState) context;
                // Without a connection registered under the state's API key the result is ignored.
                ApiClientConnection connection = (ApiClientConnection) ((ApiManager) state.manager).clients.get((ApiKey) state.apiKey);
                if (connection != null) {
                    ConnectionResult connectionResult = (ConnectionResult) target;
                    // A code of 0 marks this step done, which the default branch checks before
                    // passing accessor and scopes to the client.
                    if (connectionResult.b == 0) {
                        state.signInDone = true;
                        com.google.android.gms.common.api.f_2 client = (com.google.android.gms.common.api.f_2) state.client;
                        // When j() is true, the client gets the accessor and scopes only if the
                        // default branch has stored an accessor already.
                        if (client.j()) {
                            if (state.signInDone) {
                                AccountAccessor accountAccessor = (AccountAccessor) state.accountAccessor;
                                if (accountAccessor != null) {
                                    client.e(accountAccessor, (Set) state.scopes);
                                }
                            }

                        } else {
                            try {
                                // Otherwise the client gets no accessor and the set returned by
                                // its own a method; a SecurityException is logged and reported as
                                // a failure.
                                client.e(null, client.a());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.c("Failed to get service from broker.");
                                connection.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        // Any other code is forwarded to the connection as its failure.
                        connection.onConnectionFailed(connectionResult, null);
                    }
                }

                return;
            }
            default: {

                zak signInResponse = (zak) target;
                ConnectionResult connectionResult = signInResponse.b;
                // A code of 0 means sign-in succeeded; every path below ends by disconnecting the
                // sign-in client.
                boolean succeeded = connectionResult.b == 0;
                SignInCoordinator coordinator = (SignInCoordinator) context;
                if (succeeded) {
                    zav resolveAccountResponse = signInResponse.c;
                    Checks.checkNotNull(resolveAccountResponse);
                    ConnectionResult resolveResult = resolveAccountResponse.c;
                    // Sign-in success with a failed resolve result is reported as that resolve
                    // failure.
                    if (resolveResult.b != 0) {
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + resolveResult, new Exception());
                        coordinator.connectionState.reportFailure(resolveResult);
                        coordinator.signInClient.disconnect();
                        return;
                    }

                    ServiceConnectionState state = coordinator.connectionState;
                    IBinder binder = resolveAccountResponse.b;
                    AccountAccessor accountAccessor = null;
                    if (binder != null) {
                        int stubMarker = AccountAccessorStub.marker;
                        // A binder in the same process returns its local interface, used as is;
                        // otherwise calls go through a BinderProxy for that interface name.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof AccountAccessor) {
                            accountAccessor = (AccountAccessor) localInterface;
                        } else {
                            accountAccessor = new BinderProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                    }

                    Set scopes;
                    // Both an accessor and the coordinator's scopes are needed; if either is null,
                    // a ConnectionResult built with code 4 is reported instead.
                    if (accountAccessor != null && (scopes = coordinator.scopes) != null) {
                        state.accountAccessor = accountAccessor;
                        state.scopes = scopes;
                        // If kind 22 has already set signInDone the client gets them now;
                        // otherwise kind 22 hands them over later.
                        if (state.signInDone) {
                            ((com.google.android.gms.common.api.f_2) state.client).e(accountAccessor, scopes);
                        }

                        coordinator.signInClient.disconnect();
                        return;
                    }
                    Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                    ConnectionResult failure = new ConnectionResult(4);
                    state.reportFailure(failure);
                    coordinator.signInClient.disconnect();
                    return;
                }

                coordinator.connectionState.reportFailure(connectionResult);
                coordinator.signInClient.disconnect();
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // the callback is appended as a single unnamed value
                ToStringBuilder builder = new ToStringBuilder(u_2.class.getSimpleName());
                // The builder keeps a singly linked list of entries; linking after the tail and
                // moving the tail keeps them in append order.
                LinkedEntry entry = new LinkedEntry(11, false);
                ((LinkedEntry) builder.tail).next = entry;
                builder.tail = entry;
                entry.value = (t_2) this.context;
                return builder.toString();
            default:
                // Kinds other than 0 use Object's default text.
                return super.toString();
        }
    }
}
