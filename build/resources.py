#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar and
   libs/*.jar go into target/classes (test-only AARs into target/test-classes).
2. Links src/main/res with every AAR's res/ using Debian's aapt against the framework-res.apk of
   android-framework-res, writing R.java for co.valmera.app and co.hodor.lcvsw and the resource
   apk that Robolectric loads (target/resources.ap_).
3. Writes a small R class for each library package from its R.txt, valued from the app's R.txt.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
EXTRA_PACKAGES = 'co.hodor.lcvsw:velnenix.com.flyy'


def unpack(aar, dest, classes):
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if not name.startswith('META-INF/') or name.endswith('.kotlin_module'):
                        z.extract(name, classes)


def fix_values(res):
    """Rewrites what aapt 1 can't read in newer AARs' values files."""
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr (?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?',
                     r'<attr \1', new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def collect_ids(res_dirs, out):
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            with open(path, encoding='utf-8', errors='replace') as f:
                text = f.read()
            ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write('</resources>\n')


def read_symbols(path):
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, names, symbols, out):
    classes = {}
    for kind, name in names:
        if (kind, name) in symbols:
            classes.setdefault(kind, []).append((name,) + symbols[(kind, name)])
    folder = os.path.join(out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for kind in sorted(classes):
            f.write(f'  public static final class {kind} {{\n')
            for name, jtype, value in classes[kind]:
                f.write(f'    public static final {jtype} {name} = {value};\n')
            f.write('  }\n')
        f.write('}\n')


def main():
    base, target = sys.argv[1], sys.argv[2]
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    unpacked = os.path.join(target, 'aar')
    gen = os.path.join(target, 'generated-sources', 'aapt')
    main_aars = sorted(glob.glob(os.path.join(target, 'aars', 'main', '*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, 'aars', 'test', '*.aar')))
                 if os.path.basename(a) not in main_names]

    shutil.rmtree(unpacked, ignore_errors=True)
    libraries = []
    for aar in main_aars:
        dest = os.path.join(unpacked, os.path.basename(aar)[:-4])
        unpack(aar, dest, classes)
        libraries.append(dest)
    for aar in test_aars:
        unpack(aar, os.path.join(target, 'aar-test', os.path.basename(aar)[:-4]), test_classes)

    lib_res = []
    for lib in libraries:
        res = os.path.join(lib, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_values(res)
            lib_res.append(res)
    app_res = os.path.join(base, 'src', 'main', 'res')
    ids = os.path.join(target, 'aapt-ids')
    collect_ids([app_res] + lib_res, ids)

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', app_res]
    for res in lib_res:
        cmd += ['-S', res]
    cmd += ['-S', ids, '-J', gen, '--extra-packages', EXTRA_PACKAGES,
            '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', target]
    subprocess.run(cmd, check=True)

    symbols = read_symbols(os.path.join(target, 'R.txt'))
    packages = {}
    for lib in libraries:
        rtxt = os.path.join(lib, 'R.txt')
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest)):
            continue
        with open(manifest, encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        packages.setdefault(package, set()).update(read_symbols(rtxt).keys())
    for package, names in sorted(packages.items()):
        write_library_r(package, sorted(names), symbols, gen)


if __name__ == '__main__':
    main()
