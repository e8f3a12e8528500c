/*
 * Builds a shape from one keyed object: a closed flag under "c" and three point lists under "v",
 * "i" and "o", each read by VertexParser.parseVertices with the given scale. The "v" points are
 * the vertices. Each curve joins consecutive vertices. Its two control points are formed with
 * n3.f_2.a, first from the previous vertex and its "o" entry, then from the current vertex and its
 * "i" entry.
 */
package animation;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser {
  public static final ShapeDataParser instance = new ShapeDataParser();

  public static final m3.c_2.a_2 NAMES =
      m3.c_2.a_2.a("c", "v", "i", "o");

  @Override
  public Object parseValue(m3.c_2 reader, float scale) throws m3.b_2 {
    if (reader.Q() == 1) {
      reader.b();
    }

    reader.f();
    boolean closed = false;
    List<PointF> pointsA = null;
    List<PointF> pointsB = null;
    List<PointF> pointsC = null;

    while (reader.x()) {
      // Case numbers line up with the positions of "c", "v", "i", "o" in NAMES.
      switch (reader.V(NAMES)) {
        case 0:
          closed = reader.C();
          break;
        case 1:
          pointsA = VertexParser.parseVertices(reader, scale);
          break;
        case 2:
          pointsB = VertexParser.parseVertices(reader, scale);
          break;
        case 3:
          pointsC = VertexParser.parseVertices(reader, scale);
          break;
        default:
          reader.X();
          reader.Y();
          break;
      }
    }
    reader.l();

    if (reader.Q() == 2) {
      reader.i();
    }

    // All three lists must be present, even when empty; the absence of any one is an error.
    if (pointsA == null || pointsB == null || pointsC == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    if (pointsA.isEmpty()) {
      return new i3.n(
          new PointF(), false, Collections.emptyList());
    }

    int count = pointsA.size();
    PointF origin = pointsA.get(0);
    List<g3.a_2> curves = new ArrayList<g3.a_2>(count);

    // Three vertices give two curves ending at vertices 1 and 2, and a closed shape adds a third
    // back to vertex 0. The "i" and "o" lists need at least as many entries as the vertices.
    for (int i = 1; i < count; i++) {
      PointF vertex = pointsA.get(i);
      PointF prev = pointsA.get(i - 1);
      PointF inPoint = pointsC.get(i - 1);
      PointF outPoint = pointsB.get(i);

      PointF controlOut = n3.f_2.a(prev, inPoint);
      PointF controlIn = n3.f_2.a(vertex, outPoint);

      curves.add(new g3.a_2(controlOut, controlIn, vertex));
    }

    if (closed) {
      PointF start = pointsA.get(0);
      PointF end = pointsA.get(count - 1);
      PointF inPoint = pointsC.get(count - 1);
      PointF outPoint = pointsB.get(0);

      PointF controlOut = n3.f_2.a(end, inPoint);
      PointF controlIn = n3.f_2.a(start, outPoint);

      curves.add(new g3.a_2(controlOut, controlIn, start));
    }

    return new i3.n(origin, closed, curves);
  }
}
