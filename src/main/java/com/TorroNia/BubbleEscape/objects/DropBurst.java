/*
 * Removes an acid drop when this delayed task fires and shows a short burst of droplets in its
 * place. The tag must hold the drop SpriteItem, whose user data is its Box2D body or null. run()
 * destroys that body, takes the sprite out of the screen's drop list, adds eleven tweened droplets
 * to the effect list, and schedules ClearDropsTask to empty that list after 0.7, the length of the
 * tweens.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.actor.SpriteItem;
import com.TorroNia.entity.GeometryUtil;
import com.TorroNia.timer.DelayedTask;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

class DropBurst extends DelayedTask {
    final BubbleContactFilter owner;

    DropBurst (BubbleContactFilter p) { owner = p; }

    @Override
    public void run() {
        SpriteItem drop = (SpriteItem) tag;
        Body dropBody = (Body) drop.getUserData();
        // Clearing user data on both sprite and body before destroyBody() leaves nothing reachable
        // from the drop pointing at the freed body.
        drop.setUserData(null);
        if (dropBody != null) {
            dropBody.setLinearVelocity(0f, 0f);
            dropBody.setAngularVelocity(0);
            dropBody.setActive(false);
            dropBody.setUserData(null);
            drop.setUserData(null);
            owner.screen.world.destroyBody(dropBody);
        }
        owner.screen.drops.remove(drop);
        // Clearing effects first removes droplets left from an earlier burst that are still on
        // screen.
        owner.screen.effects.clear();
        // spawn fading droplets where the drop was
        float cw = drop.getWidth();
        Vector2 burstCenter = new Vector2(drop.getX() + cw / 2f, drop.getY());
        for (int i = 0; i < 11; i++) {
            float spawnAngle = MathUtils.random(180);
            SpriteItem spark = new SpriteItem(owner.screen.findRegion("aciddrop"));
            spark.setOrigin(spark.getWidth() / 2f, spark.getHeight());
            spark.setScaleX(MathUtils.random(0.4f) + 0.2f);
            spark.setScaleY(spark.getScaleX());
            // Distance is 75 plus up to 175, so 75 to 250; the scale set above ranges from 0.2 to
            // 0.6.
            float moveDist = 0.3f * 250 + MathUtils.random(250 * 0.7f);
            // Subtracting the origin puts each droplet's pivot, set at (width/2, height), on the
            // burst centre.
            float originX = burstCenter.x - spark.getOriginX();
            float originY = burstCenter.y - spark.getOriginY();
            Vector2 endPos = GeometryUtil.rotatePoint(originX + moveDist, originY, originX, originY, spawnAngle);
            // fly outwards, shrink and fade
            Tween.create(spark, 0, 0.7f).from2(originX).from(endPos.x).start(owner.screen.tweener);
            Tween.create(spark, 1, 0.7f).from2(originY).from(endPos.y).start(owner.screen.tweener).setEasing(Interpolation.pow2Out);
            Tween.create(spark, 9, 0.7f).target(spark.getScaleX() - 0.2f, spark.getScaleY() - 0.2f).start(owner.screen.tweener);
            // This tween waits 0.3 and runs 0.4, so it ends at 0.7 together with the other three.
            Tween.create(spark, 3, 0.4f).setDelay(0.3f).from(0f).start(owner.screen.tweener);
            spark.setRotation(spawnAngle + 90);
            owner.screen.effects.add(spark);
        }
        owner.screen.updater.addDelayed(new ClearDropsTask(this), 0.7f);
    }
}
