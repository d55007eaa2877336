/*
 * Defines the base of the scene graph that UIManager walks once per rendered frame. Each call to
 * update builds the node's model matrix from a base matrix, combines it with the projection-view
 * matrix into a world matrix, and gaze-tests the node to drive enter, move and leave focus events.
 * It then runs the subclass's onUpdate and any delegate, and recurses into the children with its
 * own model matrix as their base. Parent links, the attached flag and the enabled flags decide
 * whether a node is updated and whether it gets focus events. Delegates are made lazily through
 * createDelegate when a node is activated.
 */
package com.alibaba.ais.vrplayer.ui;

import android.content.Context;

import com.alibaba.ais.vrplayer.ui.common.Global;
import com.alibaba.ais.vrplayer.ui.exception.UIException;
import com.alibaba.ais.vrplayer.ui.math.Matrix4;
import com.alibaba.ais.vrplayer.ui.math.Vector3;
import com.alibaba.ais.vrplayer.ui.math.advance.Ray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractNode {
    
    /**
     * A copy-on-write list, so update and setActive iterate a snapshot: children added or removed
     * during a frame do not disturb the loop that is running.
     */
    private final List children = new CopyOnWriteArrayList();
    /**
     * Non-null only after setActive(true) gets a node from createDelegate; the default
     * createDelegate returns null, so hasDelegate stays false.
     */
    private AbstractNode delegate;
    private boolean focusable = true;
    private boolean focused;
    protected final Context appContext;
    protected final Transformation transformation;
    protected boolean interactive;
    private AbstractNode parent;
    private String name;
    private AbstractNode$OnFocusEventListener focusListener;
    private AbstractNode$ModelMatrixCalculator modelMatrixCalculator;
    private final Vector3 worldPosition = new Vector3();
    private final Matrix4 worldMatrix = new Matrix4();
    private boolean enabled;
    private final Matrix4 modelMatrix = new Matrix4();
    /**
     * Volatile because removeNode clears it at once from whatever thread calls it, while the
     * render thread reads it in dispatchFocusEvent.
     */
    volatile boolean attached;    

    public AbstractNode(Context context) {
        this(context, new Transformation());
    }

    public AbstractNode(Context context, Transformation transformation) {
        this.enabled = true;
        // Keeps the application context rather than the context passed in.
        this.appContext = context.getApplicationContext();
        this.transformation = transformation;
    }

    /**
     * Returns false without delivering anything when the node is detached; a listener whose
     * consume() returns true takes the event, and onFocusEvent is then not called.
     */
    private boolean dispatchFocusEvent(FocusEvent focusEvent) {
        boolean result = false;
        if (!this.attached) {
            return result;
        }
        if (this.focusListener == null || !this.focusListener.consume()) {
            return this.onFocusEvent(focusEvent);
        }
        return true;
    }
    
    private boolean hasDelegate() {
        return this.delegate != null;
    }

    public final AbstractNode getParent() {
        return this.parent;
    }

    /**
     * Copies the model matrix from the most recent update into target and returns target.
     */
    public final Matrix4 applyModelMatrix(Matrix4 target) { 
        return target.setElements(this.modelMatrix.getElements());
    }

    public final void addChild(AbstractNode child) {
        if (child == null) {
            return;
        }
        // Only the direct self-add is rejected here.
        if (child == this) {
            throw new UIException("Can't add self as a child");
        }
        // Re-adding an existing child is a no-op, so the list holds no duplicates through this
        // path.
        if (child.parent == this) {
            return;
        }
        else {
            // Reparenting takes the child out of its old parent's list first, so it is never
            // listed under two parents.
            if (child.parent != null) {
                child.parent.children.remove(child);
            }
            child.parent = this;
            child.attached = true;
            // A child is made active exactly when its new parent already has a delegate.
            child.setActive(this.hasDelegate());
            this.children.add(child);
        }
    }

    protected void update(Matrix4 viewMatrix, Matrix4 projectionMatrix, Matrix4 baseMatrix, Matrix4 spvpMatrix, long timeDelta) {
        Matrix4 thisModelMatrix;
        // A calculator takes precedence over the Transformation. With no base matrix, the
        // transformation's cached matrix is used; otherwise applyTo multiplies base by it into the
        // transformation's scratch matrix.
        if (this.modelMatrixCalculator != null) {
            thisModelMatrix = this.modelMatrixCalculator.calculate();
        }
        else {
            thisModelMatrix = baseMatrix == null ? this.transformation.computeMatrix() : this.transformation.applyTo(baseMatrix);
        }
        // worldMatrix is spvpMatrix times this node's model matrix; it is both handed to onUpdate
        // and used to place worldPosition.
        Matrix4.multiply(spvpMatrix, thisModelMatrix, this.worldMatrix);
        this.modelMatrix.setElements(thisModelMatrix.getElements());
        // Transforming the origin by the world matrix gives the node's position after the full
        // transform chain.
        this.worldPosition.set(Vector3.ZERO).transform(this.worldMatrix);
        // Matrices and worldPosition are refreshed even for skipped nodes, and the children below
        // are still visited, because they need this node's model matrix as their base.
        if (!this.shouldSkipUpdate()) {
            // The isEnabledInHierarchy check matters here when a subclass overrides
            // shouldSkipUpdate. The default hitTest returns false, so focus only happens in
            // subclasses that override it.
            if (this.focusable && UIManager.renderingEnabled && this.isEnabledInHierarchy()) {
                // Focus state machine: a first hit sends action 1 (enter), later hits send 2
                // (move), and the first miss after being focused sends 3 (leave). For example,
                // hit, hit, miss over three frames gives 1, 2, 3.
                if (this.hitTest(Global.gazeRay)) {
                    if (this.focused) {
                        this.dispatchFocusEvent(new FocusEvent(2, System.currentTimeMillis())); 
                    }
                    else {
                        this.dispatchFocusEvent(new FocusEvent(1, System.currentTimeMillis()));
                    }
                    this.focused = true;
                }
                else {
                    if (this.focused) {
                        this.dispatchFocusEvent(new FocusEvent(3, System.currentTimeMillis()));
                    }
                    this.focused = false;
                }
            }
            this.onUpdate(viewMatrix, projectionMatrix, thisModelMatrix, spvpMatrix, this.worldMatrix, timeDelta);
            // The delegate gets the same base matrix as this node, not this node's model matrix.
            if (this.delegate != null) {
                this.delegate.update(viewMatrix, projectionMatrix, baseMatrix, spvpMatrix, timeDelta);
            }
        }
        
        // Children get thisModelMatrix as their base, so their transforms nest inside this node's.
        final Iterator iterator = this.children.iterator();
        while(iterator.hasNext()){
            AbstractNode child = (AbstractNode)iterator.next();
            child.update(viewMatrix, projectionMatrix, thisModelMatrix, spvpMatrix, timeDelta);
        }
    }
    
    protected abstract void onUpdate(Matrix4 viewMatrix, Matrix4 projectionMatrix, Matrix4 thisModelMatrix, Matrix4 spvpMatrix, Matrix4 worldMatrix, long timeDelta);

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Children are visited before this node. A delegate is created only when activating and none
     * exists yet.
     */
    public void setActive(boolean doActive) {
        
        final Iterator iter = this.children.iterator();
        while(iter.hasNext()){
            final AbstractNode node = (AbstractNode)iter.next();
            node.setActive(doActive);
        }
        if (this.hasDelegate() != doActive) {
            if (doActive) {
                this.delegate = this.createDelegate();
            }
        }
    }

    protected abstract boolean onFocusEvent(FocusEvent focusEvent);

    protected boolean hitTest(Ray ray) {
        return false;
    }

    /**
     * Detaches the child and clears its parent whether or not it was in this node's list.
     */
    public final void removeChild(AbstractNode child) {
        if (child != null) {
            child.parent = null;
            child.attached = false;
            this.children.remove(child);
        }
    }
    
    /**
     * Subclasses may override this. The default skips nodes that are disabled in the hierarchy.
     */
    protected boolean shouldSkipUpdate() {
        return !this.isEnabledInHierarchy();
    }

    public final void disableFocus() {
        this.focusable = false;
    }

    public final boolean isFocused() {
        return this.focused;
    }

    public final void disable() {
        this.enabled = false;
    }
    
    /**
     * True only when this node and every ancestor up to the root are enabled; the parent chain is
     * walked on each call.
     */
    public final boolean isEnabledInHierarchy() {
        boolean result = false;
        if (this.enabled) {
            AbstractNode node = this.parent;
            while(node != null) {
                if (!node.enabled) {
                    return result;
                }
                node = node.parent;
            }
            result = true;
        }
        return result;
    }
    
    public final Transformation getTransformation() {
        return this.transformation;
    }

    /**
     * Returns a copy, so callers may change the returned list without touching the tree.
     */
    public final List getChildren() {
        return new ArrayList(this.children);
    }

    public final boolean isAttached() {
        return this.attached;
    }
    
    protected AbstractNode createDelegate() {
        return null;
    }
    
    /**
     * Returns the live matrix that update overwrites on each frame.
     */
    protected final Matrix4 getModelMatrix() {
        return this.modelMatrix;
    }

    @Override
    public String toString() {
        return this.name == null ? super.toString() : this.name;
    }

    public final boolean isInteractive() {
        return this.interactive;
    }
}
