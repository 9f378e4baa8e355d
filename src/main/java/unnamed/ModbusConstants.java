/*
 * Shared two-byte coil values: onBytes is built once by createOnBytes when the interface is
 * initialized, and offBytes holds two zero bytes.
 */
package unnamed;

public interface ModbusConstants {
    public static final byte[] onBytes = createOnBytes();

    /**
     * @return the coil ON value 0xFF00
     */
    public static byte[] createOnBytes()
    {
        "true".equals(System.getProperty("net.wimpi.modbus.debug"));
        return new byte[]{(byte) 0xFF, (byte) 0x00};
    }

    public static final byte[] offBytes = {(byte) 0x00, (byte) 0x00};
}
