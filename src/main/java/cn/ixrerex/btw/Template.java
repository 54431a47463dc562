/*
 * Wraps one document opened through a COM automation server, using the JACOB bridge. The
 * constructor asks the given application component to open a file and keeps the returned format
 * dispatch. Every getter and setter then reads or writes a property on that one dispatch, and
 * setters return this so calls can be chained. The sub-object accessors hand the same dispatch to
 * new wrapper objects. Printing and image export call methods on it, and close() ends both the
 * format and the application, so it must be the last call.
 */
package cn.ixrerex.btw;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.DispatchEvents;
import com.jacob.com.Variant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

/**
 * @see ITemplate
 *
 */
public class Template implements ITemplate {
    /**
     * Passed to DispatchEvents together with the optional type library path so that an event sink
     * can be bound to the format's events.
     */
    private final String programId = "BarTender.Application";
    /**
     * Kept only so that close() can send Quit to the application after the format is closed.
     */
    private final ActiveXComponent xComponent;
    /**
     * The single dispatch that every property call, method call and wrapper object in this class
     * targets.
     */
    private final Dispatch format;

    /**
     * Open is called on the application's Formats collection with the file name, the close-first
     * flag and the printer name. A COM failure raised by JACOB propagates out of the constructor,
     * so no half-built instance is returned.
     */
    public Template(ActiveXComponent xComponent, String filename, boolean closeOutFirstFormat, String usePrinter) {
        this.xComponent = xComponent;
        Dispatch formats = xComponent.getProperty("Formats").toDispatch();
        this.format = Dispatch.call(formats, "Open", filename, closeOutFirstFormat, usePrinter).toDispatch();
    }

    @Override
    public String getDirectory() {
        // (Property) - [String] (read only) - Gets the directory of the currently open format.
        return Dispatch.get(format, "Directory").getString();
    }

    @Override
    public String getPrinter() {
        return Dispatch.get(format, "Printer").getString();
    }

    @Override
    public ITemplate setPrinter(String value) {
        Dispatch.put(format, "Printer", value);
        return this;
    }

    @Override
    public String getTitle() {
        return Dispatch.get(format, "Title").getString();
    }

    @Override
    public String getFileName() {
        return Dispatch.get(format, "FileName").getString();
    }

    @Override
    public String getJobName() {
        return Dispatch.get(format, "JobName").getString();
    }

    @Override
    public ITemplate setJobName(String value) {
        Dispatch.put(format, "JobName", value);
        return this;
    }

    @Override
    public String getPaperTray() {
        return Dispatch.get(format, "PaperTray").getString();
    }

    @Override
    public ITemplate setPaperTray(String value) {
        Dispatch.put(format, "PaperTray", value);
        return this;
    }

    @Override
    public String getPrinterFile() {
        return Dispatch.get(format, "PrinterFile").getString();
    }

    @Override
    public ITemplate setPrinterFile(String value) {
        Dispatch.put(format, "PrinterFile", value);
        return this;
    }

    @Override
    public boolean isSupportsSetIdenticalCopies() {
        return Dispatch.get(format, "SupportsSetIdenticalCopies").getBoolean();
    }

    @Override
    public boolean isSupportsSetSerializedCopies() {
        return Dispatch.get(format, "SupportsSetSerializedCopies").getBoolean();
    }

    @Override
    public boolean getPrintToFile() {
        return Dispatch.get(format, "PrintToFile").getBoolean();
    }

    @Override
    public ITemplate setPrintToFile(boolean value) {
        Dispatch.put(format, "PrintToFile", value);
        return this;
    }

    @Override
    public String getPrintToFileLicense() {
        return Dispatch.get(format, "PrintToFileLicense").getString();
    }

    @Override
    public ITemplate setPrintToFileLicense(String value) {
        Dispatch.put(format, "PrintToFileLicense", value);
        return this;
    }

    @Override
    public String getRecordRange() {
        return Dispatch.get(format, "RecordRange").getString();
    }

    @Override
    public ITemplate setRecordRange(String value) {
        Dispatch.put(format, "RecordRange", value);
        return this;
    }

    @Override
    public int getStartingPosition() {
        return Dispatch.get(format, "StartingPosition").getInt();
    }

    @Override
    public ITemplate setStartingPosition(int value) {
        Dispatch.put(format, "StartingPosition", value);
        return this;
    }

    @Override
    public String getComment() {
        return Dispatch.get(format, "Comment").getString();
    }

    @Override
    public ITemplate setComment(String value) {
        Dispatch.put(format, "Comment", value);
        return this;
    }

    @Override
    public int getMeasurementUnits() {
        return Dispatch.get(format, "MeasurementUnits").getInt();
    }

    @Override
    public ITemplate setMeasurementUnits(Units units) {
        // Sends the enum's ordinal, so current gives 0, inches 1, centimeters 2 and millimeters 3.
        // Reordering the constants in Units changes the number sent, and getMeasurementUnits
        // returns the raw int rather than a Units value.
        Dispatch.put(format, "MeasurementUnits", units.ordinal());
        return this;
    }

    @Override
    public INamedSubStrings getNamedSubStrings() {
        // Each call builds a new wrapper around the shared format dispatch, and nothing is cached
        // between calls.
        return new NamedSubStrings(format);
    }

    @Override
    public ITemplate dispatchEvent(IDispatchEvent eventSink) {
        return dispatchEvent(eventSink, null);
    }

    @Override
    public ITemplate dispatchEvent(IDispatchEvent eventSink, String typeLib) {
        // The DispatchEvents object is not stored, and the sink is registered by its constructor.
        // A null typeLib, as passed by the one-argument overload, leaves JACOB to find type
        // information from programId.
        new DispatchEvents(format, eventSink, programId, typeLib);
        return this;
    }

    @Override
    public IInputDataFile getInputDataFile() {
        return new InputDataFile(format);
    }

    @Override
    public IDatabases getDatabases() {
        return new Databases(format);
    }

    @Override
    public INamed getNamed() {
        return new Named(format);
    }

    @Override
    public ITemplate setData(Map<String, String> data) {
        // Issues one COM call per entry, in the map's iteration order. An empty map makes no
        // calls.
        for (String name: data.keySet()) {
            setData(name, data.get(name));
        }
        return this;
    }


    @Override
    public ITemplate setData(String name, String value) {
        // Sets a named substring on the format through a method call rather than a property put.
        Dispatch.call(format, "SetNamedSubStringValue", name, value);
        return this;
    }

    @Override
    public boolean isUseDatabase() {
        return Dispatch.get(format, "UseDatabase").getBoolean();
    }

    @Override
    public ITemplate setUseDatabase(boolean value) {
        // The boolean is wrapped in a Variant before it is sent, unlike the other boolean setter,
        // setPrintToFile, which passes it directly.
        Dispatch.put(format, "UseDatabase", new Variant(value));
        return this;
    }


    @Override
    public boolean isUseInputDataFile() {
        return Dispatch.get(format, "UseInputDataFile").getBoolean();
    }

    @Override
    public ITemplate setUseInputDataFile(boolean value) {
        Dispatch.put(format, "UseInputDataFile", new Variant(value));
        return this;
    }

    @Override
    public ByteArrayOutputStream exportToImageOutputStream() throws IOException {
        // Uses the same defaults as exportToImage(String): 24-bit colour, printer resolution, and
        // saving changes.
        return exportToImageOutputStream(IColors.colors24Bit, Resolution.printer, SaveOptions.saveChanges);

    }

    @Override
    public ByteArrayOutputStream exportToImageOutputStream(int color, Resolution resolution, SaveOptions saveOptions) throws IOException {

        // The .png suffix lets the file pass exportToImage's extension check, so the server
        // receives "png" as the export type. The file is created in the default temporary
        // directory.
        File tempFile = File.createTempFile("BARCODE", ".png");


        try {
            exportToImage(tempFile.getAbsolutePath(), color, resolution, saveOptions);
        } catch (RuntimeException | IOException e) {
            // A failed export leaves no temporary file behind.
            tempFile.delete();
            // Rethrown unchanged after cleanup, so the caller sees the original COM or IO failure.
            throw e;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // Copies the exported file in 1024-byte chunks. The whole image ends up in memory, and the
        // finally block deletes the temporary file even if reading fails.
        try (FileInputStream fis = new FileInputStream(tempFile)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            tempFile.delete();
        }

        return out;
    }

    @Override
    public String exportToImage(String filename) throws IOException {
        return exportToImage(filename, IColors.colors24Bit, Resolution.printer, SaveOptions.saveChanges);
    }


    @Override
    public String exportToImage(String filename, int color, Resolution resolution, SaveOptions saveOptions) throws IOException {

        // method (Method) - [None] - Exports the record(s) being previewed to a file.
        //
        // Model: FileName As String, ExportType As String, BMPColorDepth As ColorDepth, Resolution As Resolution, SaveOptions As SaveOptions

        int index = filename.lastIndexOf(".");
        // The extension is everything after the last dot. For "label.png" the dot is at index 5
        // and the type is "png". A name with no dot, such as "label", gives -1 and is rejected
        // here.
        if (index == -1) {
            throw new IOException("File extensions are not supported");
        }
        String file_type = filename.substring(index + 1);
        // The comparison ignores case, so "a.b.JPG" is accepted with the type "JPG". A name like
        // "out.v1/label" yields "v1/label" and is rejected.
        if (!file_type.equalsIgnoreCase("png")
                && !file_type.equalsIgnoreCase("jpg")) {
            throw new IOException("File extensions are not supported, and the extensions " +
                    "png can be used");
        }

        // The extension doubles as the export type string, and the resolution and save options are
        // sent as their enum ordinals in argument order.
        Dispatch.call(format,
                "ExportToFile",
                filename,
                file_type,
                color,
                resolution.ordinal(),
                saveOptions.ordinal());

        // Returns the caller's path unchanged. The COM call's result is not checked.
        return filename;
    }


    @Override
    public IPrintSetup getPrintSetup() {
        return new PrintSetup(format);
    }

    @Override
    public IPageSetup getPageSetup() {
        return new PageSetup(format);
    }


    @Override
    public int printOut() {
        // Prints with neither the status window nor the print dialog shown.
        return printOut(false, false);
    }

    @Override
    public int printOut(boolean showStatusWindow, boolean showPrintDialog) {
        // method (Method) - [Long] - Prints the current format according to the PrintSetup object settings.
        return Dispatch.call(format, "PrintOut", showStatusWindow, showPrintDialog).getInt();
    }

    @Override
    public void close(SaveOptions saveOptions) {
        // The same save-option ordinal is sent both to Close on the format and to Quit on the
        // application.
        Dispatch.call(format, "Close", saveOptions.ordinal());

        Dispatch.call(xComponent, "Quit", saveOptions.ordinal());
        // Releases COM for the calling thread. After this, neither format nor xComponent can be
        // used, so this instance cannot be reused.
        ComThread.Release();
    }

}
