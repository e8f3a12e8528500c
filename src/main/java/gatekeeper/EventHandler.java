/*
 * Holds a payload whose meaning depends on kind. The JSON constructor sets kind 3 and keeps the
 * "description" string, the no-argument constructor sets kind 0 with an empty ConcurrentHashMap,
 * and the first constructor takes both from its arguments. d acts only for kind 1, passing the
 * event's session data to the sy payload's A as a c90. onSuccess and onFailure run only while the
 * bq.z4 flag is true. They cast the payload to x21 whatever the kind and write into its e51 under
 * locks.
 */
package gatekeeper;

import android.util.JsonReader;

import app.media.bl1;
import app.media.bq;
import app.media.c90;
import app.media.e51;
import app.media.ey;
import app.media.f90;
import app.media.g90;
import app.media.gl1;
import app.media.FutureCallback;
import app.media.sy;
import app.media.tr0;
import app.media.vp;
import app.media.x21;
import app.media.yy;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import z7.p;

public final class EventHandler implements f90, FutureCallback, tr0 {
  public Object payload;

  public final int kind;

  public EventHandler(Object object, int kind) {
    super();
    this.kind = kind;
    this.payload = object;
  }

  /**
   * JSON parsing
   */
  public EventHandler(JsonReader reader) throws IOException {
    super();
    this.kind = 3;
    // Stays the empty string when no "description" key appears.
    this.payload = "";

    reader.beginObject();

    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "code":
          // The code is read only to move past it; its value is dropped.
          reader.nextInt();
          break;
        case "description":
          this.payload = reader.nextString();
          break;
        default:
          reader.skipValue();
          break;
      }
    }

    reader.endObject();

  }

  public EventHandler() {
    this.kind = 0;
    this.payload = new ConcurrentHashMap<>();
  }

  @Override
  public void d(Object event) {
    switch (this.kind) {
      case 1:
        ey session = (ey) event;
        util.AdLog.verbose("Getting a new session for JS Engine.");
        g90 engine = (sy) this.payload;
        yy sessionData = session.i();
        ((c90) engine.A).a(sessionData);
        return;
      default:
        return;
    }

  }

  @Override
  public void onSuccess(Object event) {
    gl1 metrics = (gl1) event;
    vp flag = bq.z4;
    if (((Boolean) p.d.c.a(flag)).booleanValue()) {
      e51 counters = ((x21) this.payload).e;
      int count = ((bl1) metrics.b.d).e;
      // Each write holds its own lock object: e guards a, and f guards b.
      synchronized (counters.e) {
        counters.a = count;
      }
      e51 timings = ((x21) this.payload).e;
      long duration = ((bl1) metrics.b.d).f;
      synchronized (timings.f) {
        timings.b = duration;
      }
    }
  }

  @Override
  public void onFailure(Throwable t) {
    vp flag = bq.z4;
    if (((Boolean) p.d.c.a(flag)).booleanValue()) {
      // A throwable without a message is matched as "null", which never matches.
      Matcher result = x21.h.matcher(String.valueOf(t.getMessage()));
      // Only a full match of x21.h is used, and group 1 must hold a decimal int, or parseInt
      // throws NumberFormatException.
      if (result.matches()) {
        String cacheFailed = result.group(1);
        e51 counters = ((x21) this.payload).e;
        int parsed = Integer.parseInt(cacheFailed);
        synchronized (counters.e) {
          counters.a = parsed;
        }
      }
    }
  }
}
