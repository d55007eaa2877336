/*
 * Extends the block system with worker-side entry points and UI-side helpers. The worker-side
 * methods lock on the instance, so template download and block registration run one at a time.
 * Adding and replacing share doReplaceProcessInWorker, which downloads the model's template,
 * reports the outcome through afterDownloadTemplate and registers the block only when the model
 * accepts the template. Appending and initial loading go through the inherited doProcess and
 * initProcessInWorker. The UI-side helpers take no lock and delegate straight to the block factory
 * for parsing, position lookup and removal.
 */
package com.alipay.android.phone.o2o.o2ocommon.block;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.exception.IllegalParameterException;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockSystem;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class O2OBlockSystem<T extends DynamicModel> extends BlockSystem<T>
{
  /**
   * The base constructor runs first; a null env or delegates manager is then rejected with
   * IllegalParameterException.
   */
  public O2OBlockSystem(Activity activity, Env env, DynamicDelegatesManager<List<IDelegateData>> delegatesManager)
  {
    super(activity, env, delegatesManager);
    if ((env == null) || (delegatesManager == null))
      throw new IllegalParameterException("config or mDelegatesManager should not null.");
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * Downloads just this model's template as a one-element list, then lets the model judge the
   * result. On success it reports true and registers the block at position, passing isAppend
   * through to the factory. On failure it only reports false. The instance lock is re-entrant, so
   * the callers that already hold it do not block here.
   */
  private void doReplaceProcessInWorker(int position, T model, boolean refresh, @NonNull BlockSystem.BlockSystemCallback callback, boolean isAppend)
  {
    synchronized (this)
    {
      if (model.isTemplateValid(downloadTemplateInWorker(this.env, Collections.singletonList(model.templateModel))))
      {
        callback.afterDownloadTemplate(true);
        this.mBlockFactory.registerBlockInPosition(position, model, refresh, callback, this.mDelegatesManager, this, isAppend);
      }
      else
      {
        callback.afterDownloadTemplate(false);
      }
    }
  }

  /**
   * Same path as replaceProcessInWorker, but passes isAppend true to the factory.
   */
  public void addProcessInWorker(int position, T model, boolean refresh, @NonNull BlockSystem.BlockSystemCallback callback)
  {
    synchronized (this)
    {
      doReplaceProcessInWorker(position, model, refresh, callback, true);
    }
  }

  /**
   * Feeds templates and models to the inherited doProcess with refresh false and isAppend true,
   * under the same lock as the other worker methods.
   */
  public void appendProcessInWorker(List<TemplateModel> templates, List<T> models, @NonNull BlockSystem.BlockSystemCallback callback)
  {
    synchronized (this)
    {
      doProcess(templates, models, false, callback, true);
    }
  }

  /**
   * Clears the model list and the factory's blocks together; unlike the worker methods, it takes
   * no lock.
   */
  public void clear()
  {
    this.models.clear();
    this.mBlockFactory.clear();
  }

  public AbstractBlock getBlockByBlockName(String blockName)
  {
    return this.mBlockFactory.getBlockByBlockName(blockName);
  }

  /**
   * Uses the factory's start-position lookup, which is a different call from the getBlockPosition
   * lookup below.
   */
  public int getBlockDataPosition(String blockName)
  {
    return this.mBlockFactory.getBlockStartPosition(blockName);
  }

  public int getBlockPosition(String blockName)
  {
    return this.mBlockFactory.getBlockPosition(blockName);
  }

  /**
   * Copies the delegates into a new list before passing it with offset to the factory, so the
   * factory never holds the caller's list; a null list throws NullPointerException at addAll.
   */
  public void init(List<DynamicDelegate> delegates, int offset)
  {
    ArrayList delegateList = new ArrayList();
    delegateList.addAll(delegates);
    this.mBlockFactory.initDelegates(offset, delegateList, this.mDelegatesManager);
  }

  /**
   * Overridden only to hold the instance lock around the base implementation, which serialises it
   * with add, append and replace.
   */
  @Override
  public void initProcessInWorker(List<T> models, boolean refresh, @NonNull BlockSystem.BlockSystemCallback callback, boolean isAppend)
  {
    synchronized (this)
    {
      super.initProcessInWorker(models, refresh, callback, isAppend);
    }
  }

  /**
   * This helper and the two below run without the lock and return whatever delegate data the
   * factory produces.
   */
  public List<IDelegateData> parseByPositionInUI(int position, boolean refresh)
  {
    return this.mBlockFactory.parseByPosition(position, refresh);
  }

  public List<IDelegateData> parsePartialInUI(AbstractBlock<T> block, int position)
  {
    return this.mBlockFactory.parsePartial(block, position);
  }

  public List<IDelegateData> removeBlockInUi(int position)
  {
    return this.mBlockFactory.removeByPosition(position);
  }

  /**
   * Passes isAppend false, so the factory is asked to replace the block at position rather than
   * insert one.
   */
  public void replaceProcessInWorker(int position, T model, boolean refresh, @NonNull BlockSystem.BlockSystemCallback callback)
  {
    synchronized (this)
    {
      doReplaceProcessInWorker(position, model, refresh, callback, false);
    }
  }
}
