// Stand-in for the network SDK's request-executing task (outside SDK, not served by any public
// registry): it runs on the pool and can be canceled.
package anetwork.channel.unified;

interface IUnifiedTask extends Runnable {

    void cancel();
}
