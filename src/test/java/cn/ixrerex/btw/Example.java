/*
 * Opens the template named by the first argument and sets each later name=value argument as
 * substring data. It then exports a PNG next to the template and prints the label, and the try
 * block closes the service on the way out.
 */
package cn.ixrerex.btw;

/**
 * Fills a label template and prints it. Arguments: the template file, then name=value pairs.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    try (BarTenderPrintService service = new BarTenderPrintService()) {
      System.out.println("Printers taking PNG: " + IBarTenderPrintService.fetchPrinterList());
      ITemplate template = service.openTemplate(args[0]);
      for (int i = 1; i < args.length; i++) {
        // The limit of 2 keeps any further '=' inside the value. An argument with no '=' gives a
        // single element, and pair[1] then throws.
        String[] pair = args[i].split("=", 2);
        template.setData(pair[0], pair[1]);
      }
      // The regex drops the last extension, so /labels/tea.btw becomes /labels/tea.png.
      String image = template.exportToImage(template.getTitle().replaceFirst("\\.[^.]*$", "") + ".png");
      System.out.println("Printed on " + template.getPrinter() + ", result " + template.printOut());
      System.out.println("Image: " + image);
    }
  }

}
