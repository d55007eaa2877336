package telvilix.helper;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from the "o2o_protocol_info" config. The ext entries are appended after this one in the
 * loader's protocol list.
 */
public class ProtocolConfigModel implements Serializable {
    public String protocolName;
    public String protocolKey;
    public String protocolUrl;
    public List ext;

    // Copies only the name and URL; the key and ext list are not carried over.
    @Override
    public ProtocolConfigModel clone() {
        ProtocolConfigModel model = new ProtocolConfigModel();
        model.protocolName = this.protocolName;
        model.protocolUrl = this.protocolUrl;
        return model;
    }

}
