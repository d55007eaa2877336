/*
 * Handles an alert raised on a link, carrying an error number, an error sequence and the
 * compression type in use. After the identification check and diagnostics, only the current link
 * or one in the atrophied group is acted on, and any other link is cancelled. The error number
 * picks a code and message; an unknown number, or a decompress error on a zip type other than 4 or
 * 1, ends handling with nothing more done. Compression errors also call downgradeCompression
 * before the current link is killed through panic and murder, or an atrophied link is erased.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeMmtpAlertEvent extends AmnetLongLink.Event implements Runnable {
   private long _errSeq;
   private int _errno;
   private int _zipType;
   final AmnetLongLink longLink;

   public AmnetLongLink$NoticeMmtpAlertEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, int errno, long errSeq, int zipType) {
      super(link, identification);
      this.longLink = longLink;
      this._errno = errno;
      this._errSeq = errSeq;
      this._zipType = zipType;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      if(this.identification() == link.identification()) {
         this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
         this.longLink.owner.diagnoseUpdate("NoticeMmtpAlertEvent");
         this.longLink.owner.diagnoseUpdate(String.valueOf(this._errno));
         this.longLink.owner.diagnoseUpdate(String.valueOf(this._errSeq));
         this.longLink.owner.diagnoseUpdate(String.valueOf(this._zipType));
         this.longLink.owner.diagnoseFinal("amnet_event");
         if(link == this.longLink.current || link.getGroup() == this.longLink.atrophied) {
            int code = 0;
            String message = null;
            boolean downgrade = false;
            // Example: errno 1 with zipType 4 yields code 75 and a downgrade, while errno 4 yields
            // code 79 with no downgrade.
            switch(this._errno) {
            case 1:
               if(this._zipType == 4) {
                  message = "spanner zstd decompress error";
                  code = 75;
                  downgrade = true;
               } else if(this._zipType == 1) {
                  message = "spanner gzip decompress error";
                  code = 76;
                  downgrade = true;
               } else {
                  return;
               }
               break;
            case 2:
               message = "spanner unknown zip type";
               code = 74;
               downgrade = true;
               break;
            case 3:
               message = "spanner zstd unknown dictionary";
               code = 73;
               downgrade = true;
               break;
            case 4:
               message = "spanner hpack decompress error";
               code = 79;
               break;
            default:
               return;
            }

            // Compression errors make the client fall back to a weaker compression.
            if(downgrade) {
               this.longLink.downgradeCompression(this._zipType);
            }

            if(link == this.longLink.current) {
               this.longLink.reason = 14;
               this.longLink.panic(link, code, message);
               this.longLink.actLink = "3";
               this.longLink.murder(true, false);
            } else if(link.getGroup() == this.longLink.atrophied) {
               // An atrophied link is erased without panic or murder, so reason and actLink stay
               // unchanged.
               this.longLink.erase(link);
            }
         } else {
            this.longLink.cancel(link);
         }
      }

   }
}
