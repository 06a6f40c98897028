/*
 * Static helpers for 2D rotation about a point in degrees and for drawing distinct random integers
 * that avoid given values.
 */
package com.TorroNia.entity;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;

public class GeometryUtil {

    public static Vector2 rotatePoint(float ax, float ay, float rx, float ry, float angle)
    {
        // Applies the standard rotation about (rx, ry), counterclockwise for positive angles: (1,
        // 0) rotated about the origin by 90 gives about (0, 1).
        Vector2 p = new Vector2();
        float sin = MathUtils.sinDeg(angle);
        float cos = MathUtils.cosDeg(angle);
        p.x = (ax - rx) * cos - (ay - ry) * sin + rx;
        p.y = (ax - rx) * sin + (ay - ry) * cos + ry;
        return p;
    }

    public static Vector2 rotateAround(Vector2 p, Vector2 c, float angle) {
        Vector2 result = new Vector2();

        // A null centre rotates about the origin; p is left unchanged and a new vector is
        // returned.
        if (c == null) {
            c = new Vector2(0, 0);
        }

        float sin = MathUtils.sinDeg(angle);
        float cos = MathUtils.cosDeg(angle);

        result.x = cos * (p.x - c.x) - sin * (p.y - c.y) + c.x;
        result.y = sin * (p.x - c.x) + cos * (p.y - c.y) + c.y;

        return result;
    }

    public static ArrayList pickUniqueRandoms(int fmin, int fmax, int c, ArrayList existing) {
        ArrayList result;
        if (c <= 0) {
            result = new ArrayList();
        } else {
            ArrayList sorted = new ArrayList();
            // Collect the excluded values that fall inside the range
            if (existing != null) {
                for (Integer value : (ArrayList<Integer>) existing) {
                    int i = value.intValue();
                    if ((i < fmin || i > fmax)) continue;
                    // Each excluded value inside the range shrinks the range by one, so each draw
                    // is a rank among the free values.
                    fmax--;
                    sorted.add(value);
                }
                Collections.sort(sorted);
            }
            result = new ArrayList();
            // Generate random numbers other than the excluded ones.
            for (int i = 0; i < c; i++) {
                int rnd = MathUtils.random(fmin, fmax);
                fmax--;
                int rix = 0;
                // Walking the sorted values in ascending order turns a rank into a value: with
                // range 0–4 and 2 excluded, a draw of 2 becomes 3.
                for (int sIx = 0; sIx < sorted.size(); sIx++) {
                    if (rnd >= (Integer)sorted.get(sIx)) {
                        rnd++;
                        rix = sIx + 1;
                    }
                }
                result.add(rnd);
                // Inserting at rix keeps sorted in ascending order and excludes this pick from
                // later draws.
                sorted.add(rix, rnd);
            }
        }
        return result;
    }

    public static ArrayList pickUniqueRandoms(int tmax, int c, ArrayList existing) {
        return pickUniqueRandoms(0, tmax, c, existing);
    }
}
