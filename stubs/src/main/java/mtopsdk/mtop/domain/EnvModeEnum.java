// Stand-in for the MTOP gateway SDK's environment enum (outside SDK, not on Maven Central).
// Holds only the members the project uses: the online, pre-release and test gateways.
package mtopsdk.mtop.domain;

public enum EnvModeEnum {
    ONLINE(0),
    PREPARE(1),
    TEST(2);

    private final int envMode;

    EnvModeEnum(int envMode) {
        this.envMode = envMode;
    }

    public int getEnvMode() {
        return envMode;
    }
}
