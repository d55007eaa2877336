/*
 * Renders up to 1000 particles as textured quads in a single indexed draw. Each onUpdate runs in a
 * fixed order: switch to additive blending with depth test off, return expired particles to the
 * pool, step the survivors by force and velocity, and spawn new ones from the emitter's
 * accumulated rate. It then copies position, size and alpha into the per-vertex arrays, draws, and
 * restores GL state. Forces from attract last for one step only, so attract must be called before
 * every update that should feel them.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;
import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.ui.GLManager;
import com.alibaba.ais.vrplayer.ui.geometry.Rectangle;
import com.alibaba.ais.vrplayer.ui.gl.ATexture;
import com.alibaba.ais.vrplayer.ui.math.Matrix4;
import com.alibaba.ais.vrplayer.ui.math.Vector3;

import java.util.LinkedList;

public class ParticleSystemNode extends UINode {

    /**
     * Cap on live particles. It also sizes the three data arrays and the quad mesh, so the draw
     * never goes past the geometry.
     */
    private static final int maxParticles = 1000;
    /**
     * Two ints handed to setBlendFunc when switching to additive blending; its entries are passed
     * back as the factors to restore after drawing.
     */
    private final int[] viewport = new int[2];
    private final LinkedList<ParticleSystemNode$Particle> particles = new LinkedList<ParticleSystemNode$Particle>();
    private final ParticleSystemNode$Emitter emitter;
    private final float[] positionData; // 存放粒子的offset位置数据
    private final float[] sizeData; // 存放粒子的尺寸数据
    private final float[] alphaData; // 存放粒子的透明度数据
    private final ParticleSystemNode$ParticleShaderProgram shaderProgram;
    /**
     * Scratch vector reused by the step loop and by attract to avoid allocating per particle.
     */
    private final Vector3 tempVector = new Vector3();
    private ParticleSystemNode$OnStepParticleListener stepListener;
    private ParticleSystemNode$OnRenderListener renderListener;


    public ParticleSystemNode(Context context, ParticleSystemNode$Emitter emitter, Rectangle particleRectange) {
        super(context);

        // Per-vertex layouts: offsets take 12 floats per particle (four vertices of x,y,z), while
        // size and alpha take 4 floats per particle.
        positionData = new float[maxParticles * 4 * 3];
        sizeData = new float[maxParticles * 4];
        alphaData = new float[maxParticles * 4];

        this.emitter = emitter;
        this.geometry = new ParticleSystemNode$ParticleGeometry(positionData, sizeData, alphaData, particleRectange, maxParticles);

        if (ParticleSystemNode$ParticleShaderProgram.INSTANCE == null) {
            ParticleSystemNode$ParticleShaderProgram.INSTANCE = new ParticleSystemNode$ParticleShaderProgram(context);
        }
        this.shaderProgram = ParticleSystemNode$ParticleShaderProgram.INSTANCE;
    }

    @Override
    protected final void onUpdate(Matrix4 parentWorldMatrix, Matrix4 localMatrix, Matrix4 worldMatrix, Matrix4 viewMatrix, Matrix4 vpMatrix, long interval) {

        // 在配置粒子渲染的GL环境
        boolean depthTest = GLManager.setDepthTest(false);
        GLManager.setBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE, viewport);

        { // 回收已到寿命的粒子
            // The count is fixed first because survivors are re-added at the tail. Polling exactly
            // count items visits each particle once and keeps their order. A particle whose age
            // has reached its lifetime, clamped equal in the previous step, goes back to the pool.
            final int count = particles.size();
            for (int i = 0; i < count; i++) {
                ParticleSystemNode$Particle p = particles.poll();
                if (p.age < p.lifetime) {
                    particles.add(p);
                } else {
                    ParticleSystemNode$Pool.getInstance().recycle(p);
                }
            }
        }

        // let the particle step once
        for (ParticleSystemNode$Particle p : particles) {
            // Age is clamped to lifetime so alpha never goes negative and the particle is recycled
            // at the start of the next update.
            p.age += interval;
            p.age = p.age > p.lifetime ? p.lifetime : p.age;
            // Velocity is updated before position, so the new velocity already moves the particle
            // in this same step.
            tempVector.set(p.force).scale(interval);
            p.velocity.add(tempVector);
            tempVector.set(p.velocity).scale(interval);
            p.position.add(tempVector);
            // Alpha fades linearly with age, and size is multiplied by it every step, so the
            // shrinking compounds. With lifetime 1000 and steps of 100, size goes to 0.9, then
            // 0.9×0.8 = 0.72, then 0.72×0.7 ≈ 0.50.
            p.alpha = 1.0f - p.age / p.lifetime;
            p.size *= p.alpha;
            // The listener sees the force gathered since the last update; anything it adds to
            // force is discarded by the reset below.
            if (stepListener != null) {
                stepListener.onStepParticle(p);
            }
            // Clearing here makes each attract call affect exactly one step.
            p.force.set(0, 0, 0);
        }

        {
            // The size is taken after recycling and stepping, so newly spawned particles skip this
            // update's step. They are drawn with the values initParticle gave them.
            final int initialSize = particles.size();
            // Add new particles based on the emission rate set for this instance.
            emitter.emitAccumulator += (emitter.emissionRate * interval);
            // Only whole particles are spawned and the fraction carries over. A rate of 0.003 with
            // interval 16 adds 0.048 per update, so after 21 updates the accumulator reaches about
            // 1.008: one particle spawns and about 0.008 remains.
            final int particlesToAdd = (int) emitter.emitAccumulator;
            // The whole part is subtracted even when the cap in the loop below blocks some spawns,
            // so those particles are dropped rather than deferred.
            emitter.emitAccumulator = particlesToAdd != 0 ? emitter.emitAccumulator - particlesToAdd : emitter.emitAccumulator;

            //每次发射新的粒子
            for (int i = 0; i < particlesToAdd && initialSize + i < maxParticles; i++) {
                final ParticleSystemNode$Particle p = ParticleSystemNode$Pool.getInstance().obtain();
                emitter.initParticle(p);

                particles.add(p);
            }
        }


        { //写入粒子的位置
            int index = 0;
            // Each particle's position is copied to all four corners of its quad. Slots past
            // particles.size() keep stale data, but they lie outside the drawn index range.
            for (ParticleSystemNode$Particle p : particles) {
                // vertex0
                positionData[index + 0] = p.position.x;
                positionData[index + 1] = p.position.y;
                positionData[index + 2] = p.position.z;
                // vertex1
                positionData[index + 3] = p.position.x;
                positionData[index + 4] = p.position.y;
                positionData[index + 5] = p.position.z;
                // vertex2
                positionData[index + 6] = p.position.x;
                positionData[index + 7] = p.position.y;
                positionData[index + 8] = p.position.z;
                // vertex3
                positionData[index + 9] = p.position.x;
                positionData[index + 10] = p.position.y;
                positionData[index + 11] = p.position.z;

                index += 12;
            }
        }

        { //写入粒子的尺寸大小
            int index = 0;
            // This uses the same slot order as the position loop, so particle n's size lands on
            // vertices 4n to 4n+3.
            for (ParticleSystemNode$Particle p : particles) {
                // vertex0
                sizeData[index + 0] = p.size;
                // vertex1
                sizeData[index + 1] = p.size;
                // vertex2
                sizeData[index + 2] = p.size;
                // vertex3
                sizeData[index + 3] = p.size;
                index += 4;
            }
        }
        { //写入粒子的透明度
            int index = 0;
            for (ParticleSystemNode$Particle p : particles) {
                // vertex0
                alphaData[index + 0] = p.alpha;
                // vertex1
                alphaData[index + 1] = p.alpha;
                // vertex2
                alphaData[index + 2] = p.alpha;
                // vertex3
                alphaData[index + 3] = p.alpha;
                index += 4;
            }
        }

        // 把修改的数据重新回写到VBO，这些VBO是目前渲染使用的
        ParticleSystemNode$ParticleGeometry pg = (ParticleSystemNode$ParticleGeometry) geometry;
        // The constructor installs a ParticleGeometry as geometry, which this cast relies on.
        pg.positionVbo.invalidate();
        pg.sizeVbo.invalidate();
        pg.alphaVbo.invalidate();

        {//开始绘制

            //使用Shader
            GLES20.glUseProgram(shaderProgram.getHandle());
            //传顶点数据
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, geometry.vertexBuffer.getHandle());
            // The shared corners and texture coordinates and the offset, size and alpha streams
            // all use the same vertex numbering, with one buffer per attribute.
            GLES20.glVertexAttribPointer(shaderProgram.positionAttribute, 3, GLES20.GL_FLOAT, false, 0, 0);
            //传顶点纹理坐标
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, geometry.texCoordBuffer.getHandle());
            GLES20.glVertexAttribPointer(shaderProgram.texCoordAttribute, 2, GLES20.GL_FLOAT, false, 0, 0);
            //传offset数据
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pg.positionVbo.getHandle());
            GLES20.glVertexAttribPointer(shaderProgram.offsetAttribute, 3, GLES20.GL_FLOAT, false, 0, 0);
            //传尺寸大小数据
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pg.sizeVbo.getHandle());
            GLES20.glVertexAttribPointer(shaderProgram.sizeAttribute, 1, GLES20.GL_FLOAT, false, 0, 0);
            //传透明度数据
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pg.alphaVbo.getHandle());
            GLES20.glVertexAttribPointer(shaderProgram.alphaAttribute, 1, GLES20.GL_FLOAT, false, 0, 0);

            //传纹理数据，句柄为-1时不使用纹理
            ATexture emitTexture = emitter.texture;
            // Sampling is switched on only for a non-null texture whose handle is not -1. Any
            // non-null texture is still bound to unit 0 either way.
            boolean useTexture = emitTexture != null && -1 != emitTexture.getHandle();
            GLES20.glUniform1i(shaderProgram.useTextureUniform, useTexture ? 1 : 0);
            if (emitTexture != null) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, emitTexture.getHandle());
                GLES20.glUniform1i(shaderProgram.textureUniform, 0);
            }


            //传总变换数据
            GLES20.glUniformMatrix4fv(shaderProgram.matrixUniform, 1, false, vpMatrix.getElements(), 0);

            //传索引数据
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, geometry.indexBuffer.getHandle());

            //按照索引绘制，每个粒子6个索引，无偏移
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, particles.size() * 6, GLES20.GL_UNSIGNED_SHORT, 0);

            // The draw just issued uploads only the view-projection matrix, not this node's world
            // matrix. It covers particles.size() × 6 indices, so unused slots are never drawn and
            // zero particles draws nothing. This callback runs while additive blending and the
            // disabled depth test are still in effect.
            if (renderListener != null) {
                renderListener.onRender(this);
            }

            //恢复深度测试与混合设置
            GLManager.setDepthTest(depthTest);
            GLManager.setBlendFunc(viewport[0], viewport[1], null);

        }
    }

    /**
     * Adds to each particle's force an acceleration toward a.position, with magnitude a.strength
     * divided by the squared distance. Mass multiplies in and then divides out, so it cancels, but
     * it must be nonzero. With strength 1e-6 and the squared distance clamped at 0.01, the largest
     * magnitude is 1e-4.
     */
    public final void attract(ParticleSystemNode$Abstracter a) {
        for (ParticleSystemNode$Particle p : particles) {
            // d
            tempVector.set(a.position).subtract(p.position);

            // d^2^
            float dist = tempVector.x * tempVector.x + tempVector.y * tempVector.y +
                    tempVector.z * tempVector.z;

            // Limit the maximum acceleration to prevent unstable simulation
            if (dist < 0.01f)
                dist = 0.01f;

            // F = (G * m1 * m2) / (d^2^)
            float force = a.strength * p.mass / dist;

            // a = F / m
            tempVector.normalize();
            tempVector.scale(force);
            tempVector.x /= p.mass;
            tempVector.y /= p.mass;
            tempVector.z /= p.mass;
            p.force.add(tempVector);
        }
    }

    /**
     * Replaces any previous listener; null turns the callback off.
     */
    public final void setOnRenderListener(ParticleSystemNode$OnRenderListener listener) {
        renderListener = listener;
    }

    /**
     * Replaces any previous listener; null turns the per-particle callback off.
     */
    public final void setOnStepParticleListener(ParticleSystemNode$OnStepParticleListener listener) {
        stepListener = listener;
    }
}
