/*
 * Adapts one held target object to many single-method callback interfaces. Each method casts
 * target to the type that method needs, so a caller must pair the target type with the interface
 * it invokes. Only d reads kind, which decides the target's role there. Other methods hand the
 * target to a remote call, a once-only task start, a builder update or a byte wrapper.
 */
package app.media2;

import a8.m_2;

import android.content.Context;
import android.os.Parcel;

import app.media.a90;
import app.media.be1;
import app.media.c90;
import app.media.e30;
import app.media.ez;
import app.media.f90;
import app.media.go0;
import app.media.hg2;
import app.media.io_2;
import app.media.km;
import app.media.l31;
import app.media.lf2;
import app.media.ly1;
import app.media.m40;
import app.media.mr1;
import app.media.nq0;
import app.media.pn;
import app.media.qn;
import app.media.qy1;
import app.media.t31;
import app.media.tr0;
import app.media.va1;
import app.media.ve1;
import app.media.vq1;
import app.media.xy;
import app.media.y31;
import app.media.yg2;
import app.media.zc0;
import app.media.zd0;

import r8.j_2;

import s8.p;

import z7.c3_2;
import z7.m2_2;

public final class DispatchAdapter implements zd0, j_2, mr1, f90, be1, nq0, y31, km, tr0 {
    /**
     * Shared by every method and cast per call, so a wrong type fails only when that method runs.
     */
    public final Object target;
    /**
     * The Context constructor sets kind to 0, which d sends to its default branch.
     */
    public final int kind;

    public DispatchAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public DispatchAdapter(Context context) {
        this.kind = 0;
        ez.i(context, "context");
        this.target = context;
    }

    /**
     * The boolean is ignored; m0 runs only if the target's C listener is set.
     */
    public final void A(boolean z) {
        zc0 listener = ((m_2) this.target).C;
        if (listener != null) {
            listener.m0();
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw, so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Builds a parcel with the interface token, then a presence flag (0 for null data, 1 followed
     * by the data). It sends transaction 1 with flag 1 (one-way, so there is no reply parcel) and
     * completes the task with a null result.
     */
    public final void a(Object clientObj, Object taskObj) {
        try {
            u8.d_2 client = (u8.d_2) clientObj;
            com.google.android.gms.tasks.TaskCompletionSource completion = (com.google.android.gms.tasks.TaskCompletionSource) taskObj;
            e9.a_2 service = (u8.a_2) client.v();
            p data = (p) this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.B);
            int i = e9.c_2.a;
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }
            try {
                service.A.transact(1, parcel, null, 1);
            } finally {
                // The parcel goes back to the pool even if transact throws.
                parcel.recycle();
            }
            completion.setResult(null);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Passes the elapsed time since j. For example, j = 1000 and a current time of 1500 report 500
     * ms.
     */
    public final void b(int i, long j) {
        ((vq1) this.target).d(i, System.currentTimeMillis() - j);
    }

    public final void c(int i, long j, String str) {
        ((vq1) this.target).f(i, System.currentTimeMillis() - j, null, null, null, str);
    }

    /**
     * The kind chosen at construction picks which target type and callback run.
     */
    public final void d(Object obj) {
        switch (this.kind) {
            case 4:
                ((c90) this.target).a((xy) obj);
                return;
            case 6:
                m2_2 callback = (m2_2) this.target;
                ((go0) obj).r(callback);
                return;
            case 10:
                hg2 source = (hg2) this.target;
                e30 consumer = (e30) obj;
                int i = lf2.Y;
                consumer.k0(source.e);
                return;
            default:
                yg2 value = (yg2) obj;
                return;
        }
    }

    /**
     * Runs under a lock on task.b so that two callers cannot both start the task. Only states 1 or
     * 2 proceed. The first call records the request, sets state 2 and c, and schedules c3_2 on
     * a90.f. Later calls return the same task.a. Any other state returns ly1 wrapping t31(2).
     */
    public final qy1 f(m40 request) {
        l31 task = (l31) this.target;
        synchronized (task.b) {
            int state = task.h;
            if (state == 1 || state == 2) {
                if (!task.c) {
                    task.h = 2;
                    task.c = true;
                    task.e = request;
                    task.f.n();
                    task.a.A.d(new c3_2(task, 5), a90.f);
                    return task.a;
                }
                return task.a;
            }
            t31 failure = new t31(2);
            return new ly1(failure);
        }
    }

    public final void h(pn builder) {
        io_2 value = (io_2) this.target;
        // When C is set, n runs and C is cleared before the value is applied.
        if (builder.C) {
            builder.n();
            builder.C = false;
        }
        qn.G((qn) builder.B, value);
    }

    /**
     * Wraps the held byte array in a new va1 on each call.
     */
    public final ve1 zza() {
        byte[] bytes = (byte[]) this.target;
        return new va1(bytes);
    }
}
