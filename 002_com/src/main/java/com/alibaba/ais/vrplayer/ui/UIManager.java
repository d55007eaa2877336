/*
 * Drives the UI scene graph from the GL render loop. Any thread can post tasks, or add and remove
 * nodes and animations, which are queued as tasks; onDrawFrame drains them on the render thread,
 * where they run within a time budget. Each frame then advances the animations and updates every
 * top-level node and the root node. It builds the camera-and-screen base matrix, sets the GL state
 * for drawing and restores it afterwards. The instance is bound to the render thread through a
 * thread-local, which getInstance reads. pickNodes casts a ray through a screen point and collects
 * each node whose hitTest accepts it.
 */
package com.alibaba.ais.vrplayer.ui;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.alibaba.ais.vrplayer.ui.debug.DebugServer;
import com.alibaba.ais.vrplayer.ui.exception.UIException;
import com.alibaba.ais.vrplayer.ui.gl.ViewTexture;
import com.alibaba.ais.vrplayer.ui.math.Matrix4;
import com.alibaba.ais.vrplayer.ui.math.Vector3;
import com.alibaba.ais.vrplayer.ui.math.advance.Ray;
import com.alibaba.ais.vrplayer.util.VRLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public final class UIManager {
    /**
     * Set by onDrawFrame on the thread that draws, so getInstance only works on that thread.
     */
    private static final ThreadLocal currentInstance = new ThreadLocal();
    /**
     * Static, so it switches gaze focus handling in AbstractNode.update for every manager at once.
     */
    static boolean renderingEnabled = true;
    /**
     * Replaced by a new object on each surface change and cleared on destroy, so callers can
     * compare tokens by identity to tell whether the surface they prepared for is still current.
     */
    private Object surfaceToken;
    /**
     * Read and changed only on the render thread, by onDrawFrame and by the tasks it runs, which
     * is why these lists need no locking.
     */
    final List nodes;
    private AbstractNode rootNode;
    final List animations;
    /**
     * Tasks moved out of postedTasks and not yet run; only onDrawFrame touches this queue.
     */
    private final Queue pendingTasks;
    /**
     * Filled by postTask from any thread; both postTask and the drain in onDrawFrame lock this
     * collection.
     */
    private final Collection postedTasks;
    private final Context appContext;
    private float width;
    private float height;
    private final Matrix4 viewMatrix;
    private final Matrix4 projectionMatrix;
    private final Matrix4 baseMatrix;
    private final Matrix4 cameraMatrix;
    private final Matrix4 screenMatrix;
    private final Matrix4 mvpMatrix;
    private final Matrix4 inverseMatrix;
    private DebugServer debugServer;
    private boolean clearDepth;
    /**
     * Holds the blend factors that were in effect before drawing, so they can be restored
     * afterwards.
     */
    private final int[] viewportBuffer = new int[2];
    private long lastFrameTime;
    private Thread renderThread;
    private boolean headTracking = true;
    
    /**
     * Throws on any thread where onDrawFrame has not yet bound an instance, including the render
     * thread before its second frame, since the first frame only records the time.
     */
    public static UIManager getInstance() {
        UIManager instance = (UIManager) currentInstance.get();
        if (instance == null) {
            throw new UIException("You must call this method in GLThread!");
        }
        else {
            return instance;
        }
    }
    
    public UIManager(Context context) {
        this.nodes = new ArrayList();
        this.animations = new ArrayList();
        this.pendingTasks = new LinkedList();
        this.postedTasks = new LinkedList();
        this.viewMatrix = new Matrix4();
        this.projectionMatrix = new Matrix4();
        this.baseMatrix = (new Matrix4()).setIdentity();
        this.cameraMatrix = (new Matrix4()).setIdentity();
        this.screenMatrix = (new Matrix4()).setIdentity();
        this.mvpMatrix = new Matrix4();
        this.inverseMatrix = new Matrix4();
        this.appContext = context.getApplicationContext();
    }
    
    /**
     * Unprojects by the inverse projection and then the inverse view. Each call allocates new
     * copies.
     */
    private Vector3 toWorldPoint(float nx, float ny, float depth) {
        Matrix4 invertView = this.viewMatrix.copy().invert();
        Matrix4 invertProjection = this.projectionMatrix.copy().invert();
        return new Vector3(nx, ny, depth).transform(invertProjection).transform(invertView);
    }
    
    /**
     * Depth-first: a node is added before its children. It walks getChildren copies, so the tree
     * may change without disturbing the walk.
     */
    private void collectHits(Ray ray, AbstractNode node, List candidates) {
        if (node.hitTest(ray)) {
            candidates.add(node);
        }
        
         final List children = node.getChildren();
         if (!children.isEmpty()) {
             for(int i = 0, len = children.size();i < len;i++) {
                 final AbstractNode childNode = (AbstractNode) children.get(i);
                 this.collectHits(ray, childNode, candidates);
             }
         }
    }
    
    public static void setRenderingEnabled(boolean enabled) {
        renderingEnabled = enabled;
    }
    
    public static void notifySurfaceCreated() {
        VRLog.info("UIManager.notifySurfaceCreated");
    }
    
    final boolean hasRootNode() {
        return rootNode != null;
    }

    public final Matrix4 applyCamera(Matrix4 result) {
        return result.setElements(this.cameraMatrix.getElements());
    }    
    
    /**
     * Only the top-level nodes list is searched; the root node is not included in picking.
     */
    public final List pickNodes(float x, float y) {
        Ray ray = new Ray();
        // Maps pixels to normalized device coordinates, flipping y. For width 1000 and height 800,
        // x = 250 gives nx = -0.5, and y = 0 gives ny = 1 at the top edge.
        float nx = 2 * x / this.width - 1;
        float ny = 1 - 2 * y / this.height;
        // Unprojecting at depths -1 and 1 gives the near and far points on the line of sight.
        Vector3  start = this.toWorldPoint(nx, ny, -1);
        Vector3 end = this.toWorldPoint(nx, ny, 1);
        Vector3 direction = end.copy().subtract(start);
        ray.set(start, direction);
        final List candidates = new ArrayList();
        final Iterator iter = this.nodes.iterator();
        while(iter.hasNext()) {
            final AbstractNode node = (AbstractNode)iter.next();
            this.collectHits(ray, node, candidates);
        }
        return candidates;
    }
    
    /**
     * Stores the size that pickNodes uses to normalize coordinates.
     */
    public final void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
        this.surfaceToken = new Object();
        VRLog.info("UIManager.notifySurfaceChanged");
    }

    // Posts a task that adds the animation to the running list.
    final void addAnimation(AbstractAnimation animation) {
        this.postTask(new AddAnimationTask(this, animation));
    }

    /**
     * Null nodes are ignored; the add happens on the render thread at the next frame.
     */
    public final void addNode(AbstractNode node) {
        if (node != null) {
            this.postTask(new AddNodeTask(this, node));
        }
    }

    public final void post(Runnable task) {
        this.postTask(task);
    }

    /**
     * The first call only records the time; everything else starts on the next call, so timeDiff
     * always measures a full frame. Any failure is logged and swallowed, so one bad frame does not
     * stop the render loop.
     */
    public final void onDrawFrame(float[] viewMatrix, float[] projectionMatrix, float[] cameraMatrix, float scaleX, float scaleY, float scaleZ) {
        try {
            if (0L != this.lastFrameTime) {
                long currentTime = System.currentTimeMillis();
                long timeDiff = currentTime - this.lastFrameTime;

                // Binds this manager to the drawing thread on the first frame that does work.
                if (currentInstance.get() == null) {
                    UIManager.currentInstance.set(this);
                    this.renderThread = Thread.currentThread();
                }
                
                // Reloads the GL state so the setters below compare against real values.
                GLManager.saveState();
                GLManager.setCullFace(false);
                this.viewMatrix.setElements(viewMatrix);
                this.projectionMatrix.setElements(projectionMatrix);
                // With head tracking on, the base matrix is camera times the screen scale; with it
                // off, both are identity, so the UI stays fixed regardless of the camera.
                if(headTracking) {
                    this.screenMatrix.setIdentity().scale(scaleX, scaleY, scaleZ);
                    this.cameraMatrix.setElements(cameraMatrix);
                }
                else {
                    this.screenMatrix.setIdentity();
                    this.cameraMatrix.setIdentity();
                }
                Matrix4.multiply(this.cameraMatrix, this.screenMatrix, this.baseMatrix);

                // Moves the posted tasks under the lock, then runs them outside it, so tasks
                // posted meanwhile wait for the next frame.
                synchronized (this.postedTasks) {
                    this.pendingTasks.addAll(this.postedTasks);
                    this.postedTasks.clear();
                }
                
                long startTime = System.currentTimeMillis();
                // Looks at only the tasks queued now, so a task pushed back below is not checked
                // again in the same frame.
                int len = this.pendingTasks.size();
                
                for(int i = 0;i < len;i++){
                    DelayedTask task = (DelayedTask)this.pendingTasks.poll();
                    // currentTime was taken before the drain. A task posted after that moment has
                    // a later runAfter, so it is queued again and runs on the next frame.
                    if (currentTime >= task.runAfter) {
                        task.task.run();
                    }
                    else {
                        this.pendingTasks.add(task);
                    }
                    long cost = System.currentTimeMillis() - startTime;
                    // Stops once the tasks have taken more than 16 ms; the remaining tasks stay
                    // queued in order for the next frame.
                    if(cost > 16){
                        VRLog.warn("UIManager.notifyFrame.executeTaskTooLong{%sms}.with{%s}tasks", new Object[]{cost, len});
                        break;
                    }
                }

                Iterator animationIterator = this.animations.iterator();

                while (animationIterator.hasNext()) {
                    AbstractAnimation animation = (AbstractAnimation) animationIterator.next();
                    animation.update(timeDiff, 0L, 0L);
                }
                
                // With no nodes and no root, GL state is left as saveState found it, apart from
                // the cull-face setting.
                if (!this.nodes.isEmpty() || this.rootNode != null) {
                    Matrix4.multiply(this.viewMatrix, this.projectionMatrix, this.mvpMatrix);
                    // Depth testing is turned on only when clearDepth is set, and then the depth
                    // buffer is cleared first.
                    boolean oldDepthTestState = GLManager.setDepthTest(this.clearDepth);
                    if (this.clearDepth) {
                        GLES20.glClear(256);
                    }

                    boolean oldBlendState = GLManager.setBlend(true);
                    // Stores the previous factors into viewportBuffer for the restore below.
                    GLManager.setBlendFunc(770, 771, this.viewportBuffer);
                    
                    // Top-level nodes are updated in insertion order, before the root node.
                    for(int i = 0, len2 = this.nodes.size(); i < len2; i++){
                        final AbstractNode node = (AbstractNode) this.nodes.get(i);
                        node.update(this.viewMatrix, this.projectionMatrix, this.baseMatrix, this.mvpMatrix, timeDiff);
                    }

                    if (this.rootNode != null) {
                        rootNode.update(this.viewMatrix, this.projectionMatrix, this.baseMatrix, this.mvpMatrix, timeDiff);
                    }

                    // Restores the blend factors, blending and depth test in reverse order of
                    // setting.
                    GLManager.setBlendFunc(this.viewportBuffer[0], this.viewportBuffer[1], (int[]) null);
                    GLManager.setBlend(oldBlendState);
                    GLManager.setDepthTest(oldDepthTestState);
                }

                this.lastFrameTime = currentTime;
            }
            else {
                this.lastFrameTime = System.currentTimeMillis();
            }
        }
        catch (Throwable e) {
            VRLog.error("UIManager.notifyRenderFrame.error", e);
        }
    }

    public final void removeNode(AbstractNode node) {
        if (node != null) {
            // Cleared at once so the node stops getting focus events before the removal task runs.
            node.attached = false;
            this.postTask(new RemoveNodeTask(this, node));
        }
    }
    
    /**
     * runAfter is the current time, so a task is due from the first frame after the drain that
     * picks it up.
     */
    public final void postTask(Runnable task) {
        synchronized (this.postedTasks) {
            this.postedTasks.add(new DelayedTask(task, System.currentTimeMillis() + 0));
        }
    }

    /**
     * Failures are logged and not rethrown.
     */
    public final void onSurfaceDestroyed() {
        try {
            VRLog.info("UIManager.notifySurfaceDestroyed");
            this.surfaceToken = null;
            ViewTexture.recycleBitmap();
            if (this.hasRootNode() && this.debugServer != null) {
                this.debugServer.stop();
            }
        }
        
        catch (Throwable e) {
            VRLog.error("UIManager.notifySurfaceDestroyed.error", e);
        }
    }
    
    public final Object getSurfaceToken() {
        return this.surfaceToken;
    }
    
    /**
     * Reused by getScreenOrigin; each call overwrites it.
     */
    private float[] screenPoint = new float[4];
    
    /**
     * Multiplying the inverted base matrix by (0, 0, 1, 0) gives its third column; the zero fourth
     * component means the translation is ignored. The returned array is shared and overwritten by
     * the next call.
     */
    public final float[] getScreenOrigin() {
        this.inverseMatrix.setElements(this.baseMatrix.getElements()).invert();
        float[] vector4f = new float[]{0.0F, 0.0F, 1.0F, 0.0F};
        vector4f[0] += 0.0F;
        vector4f[1] += 0.0F;
        vector4f[2] += 0.0F;
        Matrix.multiplyMV(this.screenPoint, 0, this.inverseMatrix.getElements(), 0, vector4f, 0);
        return this.screenPoint;
    }
}
