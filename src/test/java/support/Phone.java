package support;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone's system does for the app under Robolectric: it runs the services the app starts
 * (one instance per service class while it runs: onCreate once, onStartCommand for each start,
 * ended by stopSelf or stopService), the jobs it queues with JobScheduler, and its alarms as they
 * come due; its camera app takes a photo where the app asks ({@link #takePhoto}). {@link #step}
 * does the services, jobs and alarms once; the tests call the single parts.
 */
public class Phone {

    private static Application app;
    private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private static final Map<String, Integer> lastStart = new HashMap<>();
    private static final int[] PHOTO_COLOURS = {Color.rgb(40, 140, 60), Color.rgb(200, 40, 40), Color.rgb(40, 60, 200)};
    private static int photos;

    /** Runs the services the app started or stopped, its queued jobs and its due alarms. */
    public static void step() {
        Intent i;
        while ((i = shadowOf(app()).getNextStoppedService()) != null) {
            if (i.getComponent() != null && running.containsKey(i.getComponent().getClassName())) {
                end(i.getComponent().getClassName());
            }
        }
        while ((i = shadowOf(app()).getNextStartedService()) != null) {
            if (i.getComponent() != null) {
                start(i);
            }
        }
        for (String name : running.keySet().toArray(new String[0])) {
            if (stoppedBySelf(name)) {
                end(name);
            }
        }
        JobScheduler jobs = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : jobs.getAllPendingJobs()) {
            jobs.cancel(job.getId());
            runJob(job);
        }
        fireDueAlarms();
    }

    /** Starts the service as Android does: onCreate when it is not running, then onStartCommand. */
    public static Service start(Intent intent) {
        app();
        String name = intent.getComponent().getClassName();
        if (running.containsKey(name) && stoppedBySelf(name)) {
            end(name);
        }
        ServiceController<? extends Service> c = running.get(name);
        if (c == null) {
            try {
                c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                System.out.println("service not in the build: " + name);
                return null;
            }
            running.put(name, c);
            lastStart.put(name, 0);
        }
        lastStart.put(name, lastStart.get(name) + 1);
        return c.withIntent(intent).startCommand(0, lastStart.get(name)).get();
    }

    /**
     * Runs the job the app queued with JobScheduler, as the system's scheduler does: it binds the
     * job service, starts the job and hands it its queued work. (Robolectric's JobScheduler keeps
     * the job but not its work; the app queues an empty Intent.)
     */
    public static void runJob(JobInfo job) {
        Service service;
        try {
            service = Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create().get();
        } catch (ClassNotFoundException e) {
            System.out.println("job service not in the build: " + job.getService().getClassName());
            return;
        }
        IBinder engine = service.onBind(new Intent().setComponent(job.getService()));
        final LinkedList<JobWorkItem> work = new LinkedList<>();
        work.add(new JobWorkItem(new Intent()));
        IJobCallback.Stub scheduler = new IJobCallback.Stub() {
            public void acknowledgeGetTransferredDownloadBytesMessage(int id, int workId, long bytes) {
            }

            public void acknowledgeGetTransferredUploadBytesMessage(int id, int workId, long bytes) {
            }

            public void acknowledgeStartMessage(int id, boolean ongoing) {
            }

            public void acknowledgeStopMessage(int id, boolean reschedule) {
            }

            public synchronized JobWorkItem dequeueWork(int id) {
                return work.poll();
            }

            public boolean completeWork(int id, int workId) {
                return true;
            }

            public void jobFinished(int id, boolean reschedule) {
            }

            public void updateEstimatedNetworkBytes(int id, JobWorkItem item, long down, long up) {
            }

            public void updateTransferredNetworkBytes(int id, JobWorkItem item, long down, long up) {
            }

            public void setNotification(int id, int notificationId, Notification n, int policy) {
            }
        };
        JobParameters params = new JobParameters(scheduler, null, job.getId(), new PersistableBundle(), new Bundle(),
                null, 0, false, false, false, null, null, null);
        try {
            IJobService.Stub.asInterface(engine).startJob(params);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
        AppDriver.idle(100);
    }

    /** Fires the alarms that are due; a repeating one is set again for its next time after now. */
    public static void fireDueAlarms() {
        AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            boolean wall = a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP;
            long now = wall ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
            if (a.getTriggerAtMs() > now) {
                continue;
            }
            if (a.operation == null || a.interval <= 0) {
                shadowOf(am).fireAlarm(a);
                continue;
            }
            am.setRepeating(a.type, a.triggerAtTime + ((now - a.triggerAtTime) / a.interval + 1) * a.interval, a.interval, a.operation);
            try {
                a.operation.send();
            } catch (PendingIntent.CanceledException e) {
                am.cancel(a.operation);
            }
        }
    }

    /**
     * The camera app: it takes a small plain JPEG photo into the file the app named in EXTRA_OUTPUT,
     * each photo of another colour (green, red, blue, ...). Returns the photo's number.
     */
    public static int takePhoto(Intent camera) {
        takePhoto(camera, PHOTO_COLOURS[photos++ % PHOTO_COLOURS.length]);
        return photos;
    }

    /** The camera app's photo of one colour, into the app's EXTRA_OUTPUT file. */
    public static void takePhoto(Intent camera, int colour) {
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        try (OutputStream file = "file".equals(out.getScheme()) ? new FileOutputStream(out.getPath())
                : app().getContentResolver().openOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, file);
        } catch (IOException e) {
            throw new IllegalStateException("the camera cannot write " + out, e);
        }
    }

    private static boolean stoppedBySelf(String name) {
        ShadowService s = shadowOf(running.get(name).get());
        return s.isStoppedBySelf() && (s.getStopSelfId() == 0 || s.getStopSelfId() == lastStart.get(name));
    }

    private static void end(String name) {
        running.remove(name).destroy();
    }

    /** The app; a test's new application is a new process, without the last one's services. */
    private static Application app() {
        if (RuntimeEnvironment.getApplication() != app) {
            app = RuntimeEnvironment.getApplication();
            running.clear();
        }
        return app;
    }
}
