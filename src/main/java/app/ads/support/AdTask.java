/*
 * A Runnable that picks a job by taskType, casts payload to the matching type and passes flag to
 * the jobs that use it. Type 0 builds a zzarh object for a SignalLoader and calls zzp on it. Type
 * 1 calls w() on the payload's a field. Every other type stores flag into J of the s4_2 held by
 * the i5_2 payload, logs how it compares with e(), then calls S().
 */
package app.ads.support;

import android.content.Context;

import com.google.android.gms.internal.ads.zzarh;

import k6.a4_2;
import k6.i5_2;
import k6.s4_2;
import k6.t3_2;

public final class AdTask implements Runnable {
    public final int taskType;

    public final Object payload;

    public final boolean flag;

    public AdTask(int type, Object data, boolean enabled) {
        this.taskType = type;
        this.payload = data;
        this.flag = enabled;

    }

    @Override
    public final void run() {
        int currentType = taskType;
        boolean state = flag;
        Object data = payload;
        switch (currentType) {
            case 0:
                SignalLoader task = (SignalLoader) data;

                // getClass throws NullPointerException on a null payload here, outside the try, so
                // the catch below does not log that case.
                task.getClass();
                long startTime = System.currentTimeMillis();
                try {
                    String adId = task.adInfo.zza;
                    Context context = task.context;
                    Context appContext = context.getApplicationContext();
                    // The application context is preferred; the given context is used only when
                    // getApplicationContext returns null.
                    Context activeContext = (appContext != null) ? appContext : context;

                    zzarh.zza(adId, activeContext, state, task.loaderConfig)
                            .zzp();
                } catch (NullPointerException ex) {
                    long duration = System.currentTimeMillis() - startTime;
                    task.eventLogger.zzc(2027, duration, ex);
                }
                return;
            case 1:
                a4_2 adTask = (a4_2) data;
                adTask.a.w();
                return;
            default:
                i5_2 service = (i5_2) data;
                boolean wasEnabled = ((s4_2) service.b).e();
                Boolean storedState = ((s4_2) service.b).J;
                // A null J counts as false.
                boolean wasSet = storedState != null && storedState;

                ((s4_2) service.b).J = Boolean.valueOf(state);

                // Equal values only log a note; the work below still runs.
                if (wasSet == state) {
                    t3_2 logger = ((s4_2) service.b).r;
                    s4_2.d(logger);
                    logger.x.d("Default data collection state already set to", Boolean.valueOf(state));
                }

                boolean isEnabledNow = ((s4_2) service.b).e();
                boolean stateChanged = isEnabledNow != wasEnabled;

                // Trace: e() is false before, flag is true, and e() is true after, so stateChanged
                // and isStateRight both hold and S() runs without the difference message. If e()
                // did not change, that message is logged before S().
                if (stateChanged) {
                    Boolean currentState = ((s4_2) service.b).J;
                    boolean isStateRight = ((s4_2) service.b).e() == (currentState != null && currentState);

                    if (isStateRight) {
                        service.S();
                        return;
                    }
                }

                t3_2 errorLogger = ((s4_2) service.b).r;
                s4_2.d(errorLogger);
                errorLogger.u.b(Boolean.valueOf(state), "Default data collection is different than actual status", Boolean.valueOf(wasEnabled));

                service.S();
        }
    }
}
